/*
 * Shows the club login screen and forwards user actions to LoginPresenter, which calls back
 * through the LoginView methods to set the club name, saved credentials, logo, colours and the
 * visibility of optional links. Views are bound in onViewCreated, after onCreateView has inflated
 * the layout, so the presenter's view calls depend on that having run. The sign-up prompt turns
 * the text after its question mark into a link to the presenter, and setColorsForA9 rebuilds that
 * link in the club colours. showError turns some HTTP and connection failures into specific
 * dialogs and passes everything else to the base class.
 */
package com.pelraria.android.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelraria.android.R;
import com.pelraria.android.base.BaseFragment;
import com.pelraria.android.ui.error.AndrErrorDialog;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

/**
 * Client login fragment
 *
 */
public class LoginFragment
        extends BaseFragment
        implements LoginView {

    /**
     * Created and injected by the MVP library through LoginFragment$$PresentersBinder; this class
     * never assigns it.
     */
    @InjectPresenter
    LoginPresenter presenter;

    @BindView(R.id.createAccount)
    TextView createAccount;

    @BindView(R.id.username)
    MaterialEditText userView;

    @BindView(R.id.password)
    MaterialEditText password;

    @BindView(R.id.forgotPassword)
    TextView forgotPassword;

    @BindView(R.id.club)
    TextView club;

    /**
     * Logo image, bound from the view with id title, filled by setImage.
     */
    @BindView(R.id.title)
    ImageView imageLogo;

    @BindView(R.id.login)
    TextView login;

    /**
     * Builds fragment
     *
     * @return fragment
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    //region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the span setup below, which uses createAccount and password.
        ButterKnife.bind(this, view);

        String text = getString(R.string.create_account);

        SpannableString span = new SpannableString(text);
        // The clickable range runs from two characters past the first '?' to the end. For "Not a
        // member? Sign up", '?' is at 12, so characters 14 to 21, "Sign up", become the link. If
        // the text has no '?', indexOf gives -1 and everything after the first character becomes
        // clickable.
        span.setSpan(new ClickableSpan() {
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                presenter.onCreateAccountClicked();
            }
        }, text.indexOf('?') + 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        createAccount.setText(span);
        // LinkMovementMethod is what delivers taps to the ClickableSpan, and the transparent
        // highlight stops a coloured block from showing while the link is pressed.
        createAccount.setMovementMethod(LinkMovementMethod.getInstance());
        createAccount.setHighlightColor(Color.TRANSPARENT);

        // Both the Done action and IME_NULL (sent for the Enter key) submit the login, and
        // returning true consumes the event.
        password.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                this.onLogin();
                return true;
            }
            return false;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    //endregion

    @OnClick(R.id.forgotPassword)
    public void onForgotPassword() {
        presenter.onForgotClicked();
    }

    @OnClick(R.id.login)
    public void onLogin() {
        // Both values are trimmed, so leading and trailing spaces never reach the presenter,
        // including in the password.
        presenter.onLoginClicked(
                this.userView.getText().toString().trim(),
                this.password.getText().toString().trim());
    }

    @Override
    public void setColorsForA8(String clubColor) {
        this.userView.setTextColor(Color.WHITE);
        this.userView.setHintTextColor(Color.parseColor("#a0ffffaa"));
        this.userView.setFloatingLabelTextColor(Color.parseColor("#ffffff33"));
        this.password.setTextColor(Color.WHITE);
        this.password.setHintTextColor(Color.parseColor("#a0ffffaa"));
        this.password.setFloatingLabelTextColor(Color.parseColor("#ffffff33"));
    }

    @Override
    public void setColorsForA9(int primaryButtonTextColor, int primaryColor, int secondaryColor) {

        // Masking with 0xFFFFFF drops the alpha byte, so the colour comes back as six-digit RRGGBB
        // and parses as fully opaque. For example, 0x80FF8800 becomes "#FF8800".
        String buttonTextColor = String.format("#%06X", (0xFFFFFF & primaryButtonTextColor));
        this.login.setTextColor(Color.parseColor(buttonTextColor));
        String loginBgrColor = String.format("#%06X", (0xFFFFFF & primaryColor));
        Drawable loginBackground = login.getBackground();
        // Each drawable type has its own way to set a fill colour; a background of any other type
        // keeps its colour.
        if (loginBackground instanceof ShapeDrawable) {
            ((ShapeDrawable) loginBackground).getPaint().setColor(Color.parseColor(loginBgrColor));
        } else if (loginBackground instanceof GradientDrawable) {
            ((GradientDrawable) loginBackground).setColor(Color.parseColor(loginBgrColor));
        } else if (loginBackground instanceof ColorDrawable) {
            ((ColorDrawable) loginBackground).setColor(Color.parseColor(loginBgrColor));
        }

        this.userView.setPrimaryColor(Color.parseColor(loginBgrColor));
        this.password.setPrimaryColor(Color.parseColor(loginBgrColor));

        String textColor = String.format("#%06X", (0xFFFFFF & secondaryColor));
        this.forgotPassword.setTextColor(Color.parseColor(textColor));
        this.userView.setTextColor(Color.parseColor(textColor));
        this.password.setTextColor(Color.parseColor(textColor));

        // Reads the current prompt text back as a plain string, which drops the span added in
        // onViewCreated, so the clickable span has to be attached again below.
        String text = this.createAccount.getText().toString();

        this.createAccount.setTextColor(Color.parseColor(textColor));
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(Color.parseColor(textColor));
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                presenter.onCreateAccountClicked();
            }
        }, text.indexOf('?') + 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers the same range as the clickable span, so the linked part also gets textColor
        // through a foreground colour span.
        span.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), text.indexOf('?') + 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.createAccount.setText(span);
        this.createAccount.setMovementMethod(LinkMovementMethod.getInstance());
        this.createAccount.setHighlightColor(Color.TRANSPARENT);

    }

    /**
     * Setting the text with BufferType.SPANNABLE is what makes the cast to Spannable on the next
     * line valid. The colour then runs from pos to the end of the text.
     */
    private void setColorForSpan(TextView textView, String text, int pos, int color) {
        textView.setText(text, TextView.BufferType.SPANNABLE);
        Spannable span = (Spannable) textView.getText();
        span.setSpan(new ForegroundColorSpan(color), pos, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //region Runtime methods

    @Override
    public void setClubName(String clubName) {
        this.club.setText(clubName);
    }

    @Override
    public void setSingUpEnabled(boolean visible) {
        // GONE removes the view from the layout entirely, so the surrounding views close the gap.
        this.createAccount.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setForgotPasswordEnabled(boolean visible) {
        this.forgotPassword.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setClubLine2Enabled(boolean visible) {
        this.club.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openUrl(String url) {
        // Hides the keyboard before handing the URL to whichever app handles ACTION_VIEW.
        this.hideKeyboard();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void setUsername(String username) {
        this.userView.setText(username);
        // Puts the cursor at the end of the filled-in name; username must be non-null, or length()
        // throws.
        this.userView.setSelection(username.length());
    }

    @Override
    public void setPassword(String password) {
        this.password.setText(password);
    }

    @Override
    public void showKeyboard() {
        userView.requestFocus();
        // The 200 ms delay lets the focus request take effect before the keyboard is forced open.
        // By then the fragment may be detached, so a null activity or input manager is skipped.
        userView.postDelayed(() -> {
            FragmentActivity activity = this.getActivity();
            if (null != activity) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        }, 200);
    }

    @Override
    public void setImage(String imageUrl) {
        // imageUrl must be non-null; an empty string falls back to the bundled icon. The catch
        // covers only errors thrown while the Picasso request is set up, because loading itself is
        // asynchronous.
        if (!imageUrl.isEmpty()) {
            try {
                Picasso.get().load(imageUrl).into(imageLogo);
            } catch (Throwable t) {
                Log.w("pelraria", "Cannot show advert image: " + t.getMessage());
            }
        } else {
            this.imageLogo.setImageResource(R.drawable.alb_icon);
        }
    }

    @Override
    public void showError(Throwable error) {
        // An HTTP 400 whose response text mentions both "token" and "password" and an HTTP 401
        // each get their own wrong-credentials message. Other HTTP codes fall through to the
        // message check below.
        if (error instanceof HttpException) {
            HttpException e = (HttpException) error;
            String err = e.response().toString();
            if (e.code() == HttpURLConnection.HTTP_BAD_REQUEST && err.contains("token") && err.contains("password")) {
                AndrErrorDialog.from(getActivity())
                        .messageId(R.string.login_wrong_values)
                        .titleId(R.string.error)
                        .firstButtonCaptionId(R.string.ok)
                        .build().show();
                return;
            }
            if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                AndrErrorDialog.from(getActivity())
                        .messageId(R.string.login_wrong_values_401)
                        .titleId(R.string.error)
                        .firstButtonCaptionId(R.string.ok)
                        .build().show();
                return;
            }

        }
        // A message containing "404" or "PORT", or containing both "/" and ".", as a URL or host
        // path does, is reported as an unavailable server. Everything else, a null message too,
        // goes to the base handler.
        String message = error.getMessage();
        boolean wrongServer = message != null && (message.toUpperCase().contains("404") || message.toUpperCase().contains("PORT") || (message.toUpperCase().contains("/") && message.toUpperCase().contains(".")));
        if (wrongServer) {
            AndrErrorDialog.from(getActivity())
                    .messageId(R.string.server_temporary_unavailable)
                    .titleId(R.string.error)
                    .firstButtonCaptionId(R.string.ok)
                    .build().show();
            return;
        }
        // Reached only when no branch above showed a dialog.
        super.showError(error);


    }
    //endregion
}
