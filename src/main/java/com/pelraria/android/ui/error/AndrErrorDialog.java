package com.pelraria.android.ui.error;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.pelraria.android.R;
import com.pelraria.android.ui.exception.RequestCancelledException;

/**
 * Dialog message definition object
 *
 */
public class AndrErrorDialog {
    /**
     * Keeps the builder itself rather than copying its values. Every value is read at show time,
     * so changes made to the builder after build() still take effect.
     */
    private final Builder builder;

    private AndrErrorDialog(Builder builder) {
        this.builder = builder;
    }

    /**
     * Init builder
     *
     * @param activity current activity
     * @return builder object
     */
    public static Builder from(Activity activity) {
        if (activity == null) throw new NullPointerException("activity");
        return new Builder(activity);
    }

    /**
     * Show dialog
     */
    public void show() {
        // Any exception while building or showing the dialog, such as a resource id that does not
        // resolve, is logged and never rethrown. This lets show() be called from error paths.
        try {
            // A cancelled request shows nothing. instanceof is false for null, so a missing
            // throwable still shows a dialog.
            if (!(builder.throwable instanceof RequestCancelledException))
                doShowError();
        } catch (Exception e) {
            Log.e("pelraria", String.format("Cannot show error dialog: %s", e.getMessage()));
        }
    }

    //region internal

    /**
     * Show error dialog
     */
    private void doShowError() {
        // The positive button runs the first callback, if one is set. The dialog closes on the
        // click either way.
        DialogInterface.OnClickListener onClickListener = (dlgInterface, position) -> {
            if (builder.onFirstButtonClick != null)
                builder.onFirstButtonClick.onClick();
        };

        // Because the dialog is not cancelable, back presses and outside taps do not reach this
        // listener. The negative button below routes to it explicitly.
        DialogInterface.OnCancelListener onCancelListener = (dlgInterface) -> {
            if (builder.onSecondButtonClick != null)
                builder.onSecondButtonClick.onClick();
        };

        String message = getMessage();
        Log.i("pelraria", String.format("Request error: %s", message));

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(builder.activity);

        alertDialog
                .setTitle(getTitleId())
                .setMessage(message)
                .setCancelable(false)
                .setIcon(getIconId())
                .setOnCancelListener(onCancelListener)
                .setPositiveButton(getPositiveButtonCaptionId(), onClickListener);

        // Without withSecondButton there is no negative button, and the second callback has no
        // trigger even if one is set.
        if (builder.withSecondButton)
            alertDialog.setNegativeButton(getNegativeButtonCaptionId(),
                    (dialog, which) -> onCancelListener.onCancel(dialog));

        alertDialog.show();
    }

    /**
     * Second button caption
     *
     * @return caption resource identifier
     */
    private int getNegativeButtonCaptionId() {
        // An id of 0 or below means unset and falls back to a default. The title, icon and first
        // caption follow the same rule.
        return builder.secondButtonCaptionId > 0 ? builder.secondButtonCaptionId : R.string.cancel;
    }

    /**
     * First button caption
     *
     * @return caption resource identifier
     */
    private int getPositiveButtonCaptionId() {
        return builder.firstButtonCaptionId > 0 ? builder.firstButtonCaptionId : R.string.retry;
    }

    /**
     * Returns title Id
     *
     * @return identifier of message title
     */
    private int getTitleId() {
        return builder.titleId > 0 ? builder.titleId : R.string.info;
    }

    /**
     * Returns icon id
     *
     * @return icon resource identifier
     */
    private int getIconId() {
        return builder.iconId > 0 ? builder.iconId : android.R.drawable.ic_dialog_alert;
    }

    /**
     * Retrieves message from initial parameter
     *
     * @return message
     */
    private String getMessage() {
        return isStringMessage()
                ? getStringMessage()
                : getExceptionMessage();
    }

    /**
     * Returns true if it will use message string or message id,
     * false if it will use throwable to prepare message
     *
     * @return true to use message id for message
     */
    private boolean isStringMessage() {
        // A non-empty message or a positive messageId wins over the throwable. With neither set, a
        // throwable must be supplied, because getExceptionMessage reads it.
        return builder.messageId > 0 || !TextUtils.isEmpty(builder.message);
    }

    /**
     * String message decribing
     *
     * @return message from string or resources
     */
    private String getStringMessage() {
        // When both are set, the message text takes precedence over messageId.
        return TextUtils.isEmpty(builder.message)
                ? builder.activity.getString(builder.messageId)
                : builder.message;
    }

    /**
     * Throwable message describing
     *
     * @return message prepared from throwable
     */
    private String getExceptionMessage() {
        Throwable throwable = builder.throwable;
        String message = throwable.getMessage();
        // String.format turns a null message into "null". So every NullPointerException yields a
        // non-empty text such as "NullPointerException: null", and never falls back to the class
        // name.
        if (throwable instanceof NullPointerException)
            message = String.format("NullPointerException: %s", message);

        // Other throwables with a null or empty message show their simple class name, e.g.
        // "IOException".
        return !TextUtils.isEmpty(message) ? message : throwable.getClass().getSimpleName();
    }

    //endregion

    /**
     * On click listener
     */
    public interface OnClickListener {

        /**
         * Click performed
         */
        void onClick();
    }

    /**
     * Dialog builder object
     */
    public static class Builder {
        /**
         * iconId and titleId start at 0, which selects the default icon and title.
         */
        private int iconId;
        private int titleId;
        private int messageId = 0;
        private String message = "";
        private int firstButtonCaptionId = 0;
        private int secondButtonCaptionId = 0;
        private OnClickListener onFirstButtonClick;
        private OnClickListener onSecondButtonClick;
        private boolean withSecondButton;
        private Throwable throwable;
        private Activity activity;

        /**
         * Creates builder
         *
         * @param activity current activity
         */
        public Builder(Activity activity) {
            // The activity is required because it hosts the dialog and resolves messageId.
            if (activity == null) throw new NullPointerException("activity");
            this.activity = activity;
        }

        /**
         * Apply title Id
         *
         * @param id title resource identifier
         * @return builder object
         */
        public Builder titleId(int id) {
            this.titleId = id;
            return this;
        }

        /**
         * Apply icon
         *
         * @param id icon id
         * @return builder object
         */
        public Builder iconId(int id) {
            this.iconId = id;
            return this;
        }

        /**
         * Message by id
         *
         * @param id message identifier
         * @return builder object
         */
        public Builder messageId(int id) {
            this.messageId = id;
            return this;
        }

        /**
         * Message by string
         *
         * @param message message string
         * @return builder object
         */
        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * Error
         *
         * @param throwable error or exception
         * @return builder object
         */
        public Builder throwable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        /**
         * Second caption button
         *
         * @param withSecondButton if true - show second button
         * @return builder object
         */
        public Builder withSecondButton(boolean withSecondButton) {
            this.withSecondButton = withSecondButton;
            return this;
        }

        /**
         * First button caption
         *
         * @param id resource identifier
         * @return builder object
         */
        public Builder firstButtonCaptionId(int id) {
            this.firstButtonCaptionId = id;
            return this;
        }

        /**
         * Second button caption
         *
         * @param id resource identifier
         * @return builder object
         */
        public Builder secondButtonCaptionId(int id) {
            this.secondButtonCaptionId = id;
            return this;
        }

        /**
         * Click event handler for first button
         *
         * @param onClick listener
         * @return builder object
         */
        public Builder onFirstButtonClick(OnClickListener onClick) {
            this.onFirstButtonClick = onClick;
            return this;
        }

        /**
         * Click event handler for second button
         *
         * @param onClick listener
         * @return builder object
         */
        public Builder onSecondButtonClick(OnClickListener onClick) {
            this.onSecondButtonClick = onClick;
            return this;
        }

        /**
         * Build dialog object
         *
         * @return dialog object
         */
        public AndrErrorDialog build() {
            return new AndrErrorDialog(this);
        }
    }
}
