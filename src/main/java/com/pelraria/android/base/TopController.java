/*
 * Base for controllers that lock the activity's screen orientation on each attach and pass
 * activity results on to the router. The orientation comes from getOrientation, which is sensor
 * portrait unless a subclass overrides it.
 */
package com.pelraria.android.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class TopController extends MvpController {
    protected TopController() {
    }

    protected TopController(Bundle args) {
        super(args);
    }

    protected void onViewBound(@NonNull View view) {
    }

    protected int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }

    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        Activity activity = this.getActivity();
        int screenOrientation = this.getOrientation();
        // Comparing first skips the request when the activity already has this orientation.
        if (activity != null && activity.getRequestedOrientation() != screenOrientation) {
            activity.setRequestedOrientation(screenOrientation);
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The router dispatches the result to the controller that started the request.
        this.getRouter().onActivityResult(requestCode, resultCode, data);
    }
}
