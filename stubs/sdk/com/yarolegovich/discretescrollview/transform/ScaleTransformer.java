// Stands in for discrete-scrollview's ScaleTransformer: the centred item at maxScale, shrinking to minScale one item away.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private final Pivot.X pivotX;
    private final Pivot.Y pivotY;
    private final float minScale;
    private final float maxScale;

    private ScaleTransformer(Pivot.X pivotX, Pivot.Y pivotY, float minScale, float maxScale) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    public void transformItem(View item, float position) {
        if (pivotX != null) pivotX.setOn(item);
        if (pivotY != null) pivotY.setOn(item);
        float scale = maxScale - (maxScale - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        /**
         * A pivot left unset stays null, and transformItem then leaves the item's own pivot as it
         * is in this stub; the library's builder starts both pivots at the centre.
         */
        private Pivot.X pivotX;
        private Pivot.Y pivotY;
        private float minScale = 1f;
        private float maxScale = 1f;

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public Builder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            this.pivotX = pivotX;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivotY) {
            this.pivotY = pivotY;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(pivotX, pivotY, minScale, maxScale);
        }
    }
}
