/*
 * Wraps the AndroidX Activity Result API so a result callback can be passed at launch time rather
 * than only at registration. The constructor registers one launcher whose single handler forwards
 * each result to the current callback. launch may replace that callback first. Registration must
 * run early in the caller's lifecycle, which is why PermissionActivity builds its instance in its
 * constructor.
 */
package com.myapp.screentimetracker.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

public class BetterActivityResult<Input, Result> {

    private final ActivityResultLauncher<Input> launcher;
    /**
     * Only one callback is held, so each launch that passes a callback replaces the one used for
     * every later result.
     */
    private OnActivityResult<Result> onActivityResult;

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    @NonNull
    public static <Input, Result> BetterActivityResult<Input, Result> registerForActivityResult(@NonNull ActivityResultCaller caller, @NonNull ActivityResultContract<Input, Result> contract, OnActivityResult<Result> onActivityResult) {
        return new BetterActivityResult<>(caller, contract, onActivityResult);
    }

    @NonNull
    public static <Input, Result> BetterActivityResult<Input, Result> registerForActivityResult(@NonNull ActivityResultCaller caller, @NonNull ActivityResultContract<Input, Result> contract) {
        return registerForActivityResult(caller, contract, null);
    }

    @NonNull
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(@NonNull ActivityResultCaller caller) {
        return registerForActivityResult(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public BetterActivityResult(@NonNull ActivityResultCaller caller, @NonNull ActivityResultContract<Input, Result> contract, OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        this.launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    public void setOnActivityResult(OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
    }

    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        // A null argument keeps the callback already stored instead of clearing it.
        if (onActivityResult != null)
            this.onActivityResult = onActivityResult;
        this.launcher.launch(input);
    }

    public void launch(Input input) {
        launch(input, onActivityResult);
    }

    /**
     * With no callback stored, the result is dropped.
     */
    private void callOnActivityResult(Result result) {
        if (onActivityResult != null)
            onActivityResult.onActivityResult(result);
    }
}
