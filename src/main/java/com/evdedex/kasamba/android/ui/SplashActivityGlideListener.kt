/*
 * Decides when the splash screen moves on, based on how its GIF load goes. If the load fails, it
 * navigates at once. If it succeeds, the GIF plays once and navigation happens when the animation
 * ends. Both paths use the intent given at construction.
 */
package com.evdedex.kasamba.android.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class SplashActivityGlideListener(private val activity: SplashActivity, private val intent: Intent) : RequestListener<GifDrawable> {

    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
        activity.navigateAndFinish(intent)
        return false
    }

    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Limiting playback to one loop makes onAnimationEnd fire; a GIF that loops forever would
        // never trigger navigation.
        resource.setLoopCount(1)

        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                activity.navigateAndFinish(intent)
            }
        })
        // Returning false leaves Glide to handle the resource as usual, so the target still
        // displays the GIF.
        return false
    }
}
