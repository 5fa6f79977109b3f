// Stands in for discrete-scrollview's item transformer: changes an item by its distance from the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    // position: 0 at the centre, -1 / 1 one item width to the left / right (and beyond).
    void transformItem(View item, float position);
}
