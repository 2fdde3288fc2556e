// Stand-in for Unity's UnityPlayerActivity (com.unity3d.player): the engine is not here, so a plain activity with
// an empty content view; onShare(String, String) is the hook the exported game calls.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    public void onShare(String target, String imagePath) {
    }
}
