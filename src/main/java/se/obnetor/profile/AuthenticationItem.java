/*
 * Renders a profile row for logging in and out through the provisioning LoginManager and keeps
 * that row in step with the live login state. The class is filled from JSON by Gson; its transient
 * fields are skipped, and Gson uses the no-arg constructor, so `subscriptions` and `authAction`
 * still get their initial values. createComponent applies the theme layer and creates a fresh
 * LoginStateChanger. While no subscription is held, it subscribes once to an initial snapshot
 * merged with later status and type changes. Each emission is stored in `last` and pushed to the
 * current changer, and `last` seeds the next rebuilt component. dispose clears the subscription,
 * so the next createComponent subscribes again.
 */
package se.obnetor.profile;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.google.gson.annotations.SerializedName;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import se.obnetor.frtutilities.ResourceManager;
import se.obnetor.frtutilities.ktx.ViewUtils;
import se.obnetor.iap.provisioning.LoginManager;
import se.obnetor.iap.provisioning.LoginTypeProvider;
import se.obnetor.iap.provisioning.ProvisioningManagerProvider;
import se.obnetor.iap.provisioning.UserInfo;
import se.obnetor.iap.provisioning.backend.LoginType;
import se.obnetor.iap.theme.Theme;
import se.obnetor.profile.authentication.AuthenticationComponent;
import se.obnetor.profile.authentication.LoginManagerLoginState;
import se.obnetor.profile.authentication.LoginState;
import se.obnetor.profile.authentication.LoginStateChanger;
import se.obnetor.profile.button.OnClickListener;

import timber.log.Timber;

import java.util.Locale;

public class AuthenticationItem implements Item {

    private String type;
    /**
     * Stays false when the JSON has no such key, because the field initializer runs through the
     * no-arg constructor.
     */
    private boolean hideUserInfo = false;
    private String alignment;

    @SerializedName("theme")
    private JSONObject themeLayer;

    private transient LoginStateChanger loginStateChanger;
    private transient CompositeSubscription subscriptions;
    private transient LoginState last;
    /**
     * Records each state before forwarding it. That way a component built later can start from the
     * latest known state, and emissions always go to whichever changer the last createComponent
     * created.
     */
    private transient Action1<LoginState> authAction = new Action1<LoginState>() {
        @Override
        public void call(LoginState loginState) {
            last = loginState;
            loginStateChanger.changeLoginState(loginState);
        }
    };

    public AuthenticationItem() {
        subscriptions = new CompositeSubscription();
    }

    @Override
    public Component createComponent(ComponentContext cc, String moduleId, Theme theme, ResourceManager resourceManager) {
        theme = ExtensionsKt.copyAndAddDefinition(theme, cc.getAndroidContext(), resourceManager, themeLayer);

        loginStateChanger = new LoginStateChanger();

        // Stops each rebuild from adding another subscription; clear() in dispose empties the set
        // and reopens this branch.
        if (!subscriptions.hasSubscriptions()) {
            // Builds the snapshot only when subscribed, so the current status, name and type are
            // read at subscription time instead of at construction.
            Single<LoginState> first = Single.create(singleSubscriber -> {
                singleSubscriber.onSuccess(getInitialState(cc.getAndroidContext()));
            });
            subscriptions.add(getLoginStateProvider(cc.getAndroidContext())
                    .mergeWith(first.toObservable())
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(authAction,
                            throwable -> Timber.e(throwable, "Something went wrong when updating auth object in ui")));
        }

        AuthenticationComponent.Builder builder = AuthenticationComponent.create(cc)
                .onLogin(onLogin())
                .onLogout(onLogout(resourceManager))
                .stateChanger(loginStateChanger)
                .hideUserInfo(hideUserInfo)
                .theme(theme)
                .resourceManager(resourceManager)
                .initLoginState(last);

        if (!TextUtils.isEmpty(alignment)) {
            // Normalises the configured value before lookup, e.g. " center " becomes "CENTER";
            // Locale.ROOT keeps the case mapping independent of the device language.
            Alignment alignment = Alignment.Companion.from(this.alignment.trim().toUpperCase(Locale.ROOT));
            builder.alignment(alignment);
        }

        return builder
                .build();
    }

    @Override
    public void dispose() {
        loginStateChanger = null;
        subscriptions.clear();
    }

    /**
     * Looks the LoginManager up at click time rather than capturing it, and fails with an
     * exception when provisioning offers none.
     */
    private OnClickListener onLogin() {
        return view -> {
            LoginManager loginManager = getLoginManager(view.getContext());
            if (loginManager == null) {
                throw new UnsupportedOperationException("This use case is no longer supported, switch to provisioning based authentication.");
            }
            loginManager.showLogin(ViewUtils.requireActivity(view));
        };
    }

    /**
     * Asks for confirmation first; every dialog text comes from the resource manager with an
     * empty-string default. Only the positive button triggers logout, and logout gets a no-op
     * completion callback.
     */
    private OnClickListener onLogout(ResourceManager resourceManager) {
        return view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                    .setMessage(resourceManager.getString("profile_logout_message", ""))
                    .setNegativeButton(resourceManager.getString("profile_logout_cancel", ""), (dialog, which) -> {
                        dialog.cancel();
                    })
                    .setPositiveButton(resourceManager.getString("profile_logout_ok", ""), (dialog, which) -> {
                        LoginManager loginManager = getLoginManager(view.getContext());
                        if (loginManager == null) {
                            throw new UnsupportedOperationException("This use case is no longer supported, switch to provisioning based authentication.");
                        }
                        loginManager.logout(ViewUtils.requireActivity(view), () -> Unit.INSTANCE);
                    });

            builder.show();
        };
    }

    /**
     * combineLatest emits nothing until both loginStatus and loginType have produced a value, then
     * emits again on each change of either. User info is read fresh per emission, and BUFFER
     * backpressure on the RxJava 1 conversion keeps every emission.
     */
    private Observable<LoginState> getLoginStateProvider(Context context) {
        LoginManager loginManager = getLoginManager(context);
        if (loginManager == null) {
            throw new UnsupportedOperationException("This use case is no longer supported, switch to provisioning based authentication.");
        }

        return RxJavaInterop.toV1Observable(io.reactivex.Observable.combineLatest(
                        loginManager.loginStatus(),
                        loginManager.loginType(),
                        Pair::new), BackpressureStrategy.BUFFER)
                .map(pair -> {
                    UserInfo user = loginManager.getUserInfo();
                    return new LoginManagerLoginState(pair.getFirst(), user != null ? user.getDisplayName() : null, pair.getSecond());
                });
    }

    /**
     * Resolves the manager anew on every call; nothing is cached in this class.
     */
    private LoginManager getLoginManager(Context context) {
        return ProvisioningManagerProvider.INSTANCE.provide(context).loginManager();
    }

    /**
     * Login type is only known when the manager also implements LoginTypeProvider, otherwise it
     * stays null; a missing user likewise gives a null display name.
     */
    private LoginState getInitialState(Context context) {
        LoginManager loginManager = getLoginManager(context);
        if (loginManager == null) {
            throw new UnsupportedOperationException("This use case is no longer supported, switch to provisioning based authentication.");
        }
        LoginType lastLoginType = null;
        if (loginManager instanceof LoginTypeProvider) {
            lastLoginType = ((LoginTypeProvider) loginManager).getLoginType();
        }
        UserInfo user = loginManager.getUserInfo();
        String displayName = user != null ? user.getDisplayName() : null;
        return new LoginManagerLoginState(loginManager.getLoginStatus(), displayName, lastLoginType);
    }
}
