/*
 * A WebView that, on every touch, asks its ancestors not to take the gesture, so it can scroll
 * inside a scrolling layout.
 */
package sylarix.gprep.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchyWebView extends WebView {

    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // keep the gesture from the scrolling parent
        requestDisallowInterceptTouchEvent(true);
        // The web view still handles the event itself afterwards.
        return super.onTouchEvent(event);
    }
}
