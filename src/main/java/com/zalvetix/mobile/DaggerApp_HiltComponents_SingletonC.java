package com.zalvetix.mobile;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.ktshows.data.remote.NetworkModule;
import com.example.ktshows.data.remote.NetworkModule_ProvideApiServiceFactory;
import com.example.ktshows.data.remote.NetworkModule_ProvideBaseUrlFactory;
import com.example.ktshows.data.remote.NetworkModule_ProvideRetrofitFactory;
import com.example.ktshows.data.remote.ProductApi;
import com.example.ktshows.domain.AppModule;
import com.example.ktshows.domain.AppModule_ProvideGetKtShowsDataUseCaseFactory;
import com.example.ktshows.domain.AppModule_ProvideKtShowsRepositoryFactory;
import com.example.ktshows.domain.AppModule_ProvideKtShowsViewModelFactory;
import com.example.ktshows.domain.Repository.KtShowsRepository;
import com.example.ktshows.domain.UseCase.GetKtShowsDataUseCase;
import com.google.gson.Gson;
import com.zalvetix.mobile.auth.AuthorizationProvider;
import com.zalvetix.mobile.auth.TokenService;
import com.zalvetix.mobile.di.AuthModule;
import com.zalvetix.mobile.di.AuthModule_ProvideTokenServiceOkHttpClientFactory;
import com.zalvetix.mobile.di.ContextModule;
import com.zalvetix.mobile.di.ContextModule_ProvideAppNameFactory;
import com.zalvetix.mobile.di.ContextModule_ProvidePackageNameFactory;
import com.zalvetix.mobile.di.ContextModule_ProvideVersionNameFactory;
import com.zalvetix.mobile.di.CoreModule;
import com.zalvetix.mobile.di.CoreModule_Companion_ProvideGsonFactory;
import com.zalvetix.mobile.di.CoreModule_Companion_ProvideMigrationsFactory;
import com.zalvetix.mobile.di.CoreModule_Companion_ProvideModuleIntegrationsFactory;
import com.zalvetix.mobile.di.CoroutinesModule;
import com.zalvetix.mobile.di.CoroutinesModule_ProvideApplicationCoroutineScopeFactory;
import com.zalvetix.mobile.di.CoroutinesModule_ProvideDefaultDispatcherFactory;
import com.zalvetix.mobile.di.CoroutinesModule_ProvideIoDispatcherFactory;
import com.zalvetix.mobile.di.DataModule;
import com.zalvetix.mobile.di.DataModule_ProvideInstallationIdentifierFactory;
import com.zalvetix.mobile.di.MobileServicesProvider;
import com.zalvetix.mobile.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.zalvetix.mobile.di.NetworkModule_ProvideOkHttpClientFactory;
import com.zalvetix.mobile.di.PersistenceModule;
import com.zalvetix.mobile.di.PersistenceModule_ProvideDefaultSharedPreferencesFactory;
import com.zalvetix.mobile.di.PersistenceModule_ProvideInstallationIdentifierPreferencesFactory;
import com.zalvetix.mobile.di.PersistenceModule_ProvideMigrationPreferencesFactory;
import com.zalvetix.mobile.follow.di.FollowModule_Companion_ProvideFollowMigrationFactory;
import com.zalvetix.mobile.follow.migration.MigrationCommandFactory;
import com.zalvetix.mobile.follow.migration.command.ConceptExistsCommandFactory;
import com.zalvetix.mobile.migration.Config;
import com.zalvetix.mobile.migration.Migration;
import com.zalvetix.mobile.migration.MigrationGuard;
import com.zalvetix.mobile.migration.MigrationRunner;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import se.obnetor.InternalLinkInterceptor;
import se.obnetor.frt.deeplink.ArticleUriTargetResolver;
import se.obnetor.frt.moduleinterface.BaseModule;
import se.obnetor.frt.moduleinterface.BaseModule_MembersInjector;
import se.obnetor.frt.moduleinterface.ModuleIntegration;
import se.obnetor.frt.moduleinterface.action.module.ModuleActivity;
import se.obnetor.frt.notification.NotificationBroadcastReceiver;
import se.obnetor.frt.notification.NotificationBroadcastReceiver_MembersInjector;
import se.obnetor.frt.remotenotification.NotificationFilter;
import se.obnetor.frt.remotenotification.OnRemoteNotificationListener;
import se.obnetor.frt.remotenotification.PushRegistrationManager;
import se.obnetor.frt.remotenotification.RemoteNotificationRouter;
import se.obnetor.frt.remotenotification.corenotification.CoreNotificationFilter;
import se.obnetor.frt.remotenotification.corenotification.CoreNotificationListener;
import se.obnetor.frt.remotenotification.di.RemoteNotificationModule;
import se.obnetor.frt.remotenotification.di.RemoteNotificationModule_ProvideDefaultListenerWithFiltersRegisterFactory;
import se.obnetor.frt.remotenotification.di.RemoteNotificationModule_ProvideNotificationHandlersFactory;
import se.obnetor.frt.remotenotification.di.RemoteNotificationModule_ProvidePushRegistrationManagerFactory;
import se.obnetor.frt.remotenotification.notification.NotificationIntentFactory;
import se.obnetor.frt.remotenotification.notification.OnNotificationInteractionHandler;
import se.obnetor.frt.statistics.StatisticsConfig;
import se.obnetor.frt.statistics.blacklist.BlackListBackend;
import se.obnetor.frt.statistics.blacklist.BlackListManager;
import se.obnetor.frt.statistics.blacklist.BlackListSharedPreferencesStore;
import se.obnetor.frt.statistics.di.StatisticsModule;
import se.obnetor.frt.statistics.di.StatisticsModule_Companion_ProvideBlackListBackendFactory;
import se.obnetor.frt.statistics.di.StatisticsModule_Companion_ProvideBlackListOkHttpClientFactory;
import se.obnetor.frt.statistics.di.StatisticsModule_Companion_ProvideBlackListPreferencesFactory;
import se.obnetor.frt.statistics.di.StatisticsModule_Companion_ProvideStatisticsConfigFactory;
import se.obnetor.frt.ui.activity.MainActivity;
import se.obnetor.frt.ui.activity.MainActivity_MembersInjector;
import se.obnetor.frt.ui.activity.WebContentJSActivity;
import se.obnetor.frt.ui.fragment.ArticleConfig;
import se.obnetor.frt.ui.fragment.ArticleFragment;
import se.obnetor.frt.ui.fragment.ArticleFragment_MembersInjector;
import se.obnetor.frt.ui.fragment.ArticleViewModel;
import se.obnetor.frt.ui.fragment.BookmarksFragment;
import se.obnetor.frt.ui.fragment.BookmarksFragment_MembersInjector;
import se.obnetor.frt.ui.fragment.ContentGridFragment;
import se.obnetor.frt.ui.fragment.ContentListFragment;
import se.obnetor.frt.ui.fragment.KtShowsViewModel;
import se.obnetor.frt.ui.fragment.KtShowsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.obnetor.frt.ui.fragment.SectionContentGridFragment;
import se.obnetor.frt.ui.fragment.SectionContentListFragment;
import se.obnetor.frt.ui.fragment.WebContentActivity;
import se.obnetor.frtcontentlist.activity.ContentListActivity;
import se.obnetor.frtutilities.ConfigManager;
import se.obnetor.frtutilities.ResourceManager;
import se.obnetor.frtutilities.di.UtilitiesModule;
import se.obnetor.frtutilities.di.UtilitiesModule_ProvideConfigManagerFactory;
import se.obnetor.iap.SplashScreenActivity;
import se.obnetor.iap.SpringBoardActivity;
import se.obnetor.iap.SpringBoardActivity_MembersInjector;
import se.obnetor.iap.action.display.DisplayActivity;
import se.obnetor.iap.action.http.HttpAction;
import se.obnetor.iap.articleview.di.ArticleModule;
import se.obnetor.iap.articleview.di.ArticleModule_ProvideMapViewHolderFactoryFactory;
import se.obnetor.iap.articleview.di.ArticleViewModelFactory;
import se.obnetor.iap.articleview.extensions.ifragasatt.IfragasattPreprocessor;
import se.obnetor.iap.articleview.extensions.ifragasatt.api.IfragasattApiProvider;
import se.obnetor.iap.articleview.follow.PropertyObjectFollowItemViewFactory;
import se.obnetor.iap.articleview.item.DefaultItemViewFactoryProvider;
import se.obnetor.iap.articleview.item.ItemViewFactoryProviderBuilder;
import se.obnetor.iap.articleview.view.ContentFragment;
import se.obnetor.iap.articleview.view.ContentFragment_MembersInjector;
import se.obnetor.iap.map.MapViewHolderFactory;
import se.obnetor.iap.map.google.GoogleMapsViewHolderFactory;
import se.obnetor.iap.push.google.FirebasePushConfig;
import se.obnetor.iap.push.google.FirebasePushRegistrationManager;
import se.obnetor.iap.push.google.MessageListenerService;
import se.obnetor.iap.push.google.MessageListenerService_MembersInjector;
import se.obnetor.iap.push.google.api.RegistrationService;
import se.obnetor.iap.push.google.di.PushModule;
import se.obnetor.iap.push.google.di.PushModule_Companion_ProvideFirebasePushConfigFactory;
import se.obnetor.iap.push.google.di.PushModule_Companion_ProvidePushRegistrationOkHttpClientFactory;
import se.obnetor.iap.push.google.di.PushModule_Companion_ProvidePushRegistrationServiceFactory;
import se.obnetor.iap.update.UpdateManager;
import se.obnetor.iap.update.di.UpdateModule;
import se.obnetor.iap.update.di.UpdateModule_ProvideVersionServiceBaseUrlFactory;
import se.obnetor.iap.update.di.UpdateModule_ProvideVersionServiceFactory;
import se.obnetor.iap.update.di.UpdateModule_ProvideVersionStoreOkHttpClientFactory;
import se.obnetor.iap.update.di.UpdateModule_ProvideVersionStorePreferencesFactory;
import se.obnetor.iap.update.notification.UpdateInterceptor;
import se.obnetor.iap.update.ui.UpdateActivity;
import se.obnetor.iap.update.ui.UpdateActivity_MembersInjector;
import se.obnetor.iap.update.version.VersionRepository;
import se.obnetor.iap.update.version.VersionService;
import se.obnetor.iap.update.version.VersionStore;
import se.obnetor.livecontentmanager.config.LiveContentConfig;
import se.obnetor.livecontentmanager.di.LccModule;
import se.obnetor.livecontentmanager.di.LccModule_Companion_ProvideInfocasterConnectionFactory;
import se.obnetor.livecontentmanager.di.LccModule_Companion_ProvideInfocasterEventNotifierBroadcastIdFactory;
import se.obnetor.livecontentmanager.di.LccModule_Companion_ProvideInfocasterOkHttpClientFactory;
import se.obnetor.livecontentmanager.di.LccModule_Companion_ProvideInfocasterUrlFactory;
import se.obnetor.livecontentmanager.di.LccModule_Companion_ProvideQueryStreamerAuthProviderFactory;
import se.obnetor.livecontentmanager.di.LccModule_Companion_ProvideQueryStreamerBaseUrlFactory;
import se.obnetor.livecontentmanager.di.LccModule_Companion_ProvideQueryStreamerOkHttpClientFactory;
import se.obnetor.livecontentmanager.di.LccModule_Companion_ProvideQueryStreamerServiceFactory;
import se.obnetor.livecontentmanager.di.LcmModule;
import se.obnetor.livecontentmanager.di.LcmModule_ProvideGlobalLiveContentConfigFactory;
import se.obnetor.livecontentmanager.di.OpenContentModule;
import se.obnetor.livecontentmanager.di.OpenContentModule_ProvideOpenContentAuthProviderFactory;
import se.obnetor.livecontentmanager.di.OpenContentModule_ProvideOpenContentBaseUrlFactory;
import se.obnetor.livecontentmanager.di.OpenContentModule_ProvideOpenContentCacheDirFactory;
import se.obnetor.livecontentmanager.di.OpenContentModule_ProvideOpenContentServiceFactory;
import se.obnetor.livecontentmanager.di.OpenContentModule_ProvideQueryStreamerOkHttpClientFactory;
import se.obnetor.livecontentmanager.network.AndroidNetworkAvailabilityManager;
import se.obnetor.livecontentmanager.parser.PropertyObjectParser;
import se.obnetor.livecontentmanager.query.QueryManager;
import se.obnetor.livecontentmanager.query.lcc.BroadcastObjectChangeManager;
import se.obnetor.livecontentmanager.query.lcc.BroadcastObjectChangeManager_Factory;
import se.obnetor.livecontentmanager.query.lcc.LCCQueryManager;
import se.obnetor.livecontentmanager.query.lcc.infocaster.InfocasterConnection;
import se.obnetor.livecontentmanager.query.lcc.opencontent.OpenContentService;
import se.obnetor.livecontentmanager.query.lcc.querystreamer.Meta;
import se.obnetor.livecontentmanager.query.lcc.querystreamer.QueryStreamerManager;
import se.obnetor.livecontentmanager.query.lcc.querystreamer.QueryStreamerService;
import se.obnetor.livecontentmanager.query.runnable.AndroidRunnableHandlerFactory;
import se.obnetor.livecontentmanager.stream.StreamProvider;
import se.obnetor.livecontentui.LiveContentStreamProvider;
import se.obnetor.livecontentui.bookmark.article.BookmarkPagerActivity;
import se.obnetor.livecontentui.bookmark.article.BookmarkPagerActivity_MembersInjector;
import se.obnetor.livecontentui.bookmark.sync.BookmarksSyncManager;
import se.obnetor.livecontentui.common.di.LcuiCommonModule;
import se.obnetor.livecontentui.common.di.LcuiCommonModule_ProvideGlobalLiveContentUiConfigFactory;
import se.obnetor.livecontentui.common.di.LcuiCommonModule_ProvideGlobalPropertyObjectParserFactory;
import se.obnetor.livecontentui.config.LiveContentUIConfig;
import se.obnetor.livecontentui.di.ContentListNotificationListenerFactory;
import se.obnetor.livecontentui.di.DataSourceProviderFactory;
import se.obnetor.livecontentui.di.LcuiModule;
import se.obnetor.livecontentui.di.LcuiModule_ProvideSharingOkHttpClientFactory;
import se.obnetor.livecontentui.di.LcuiModule_ProvideSharingServiceFactory;
import se.obnetor.livecontentui.livecontentdetailview.activity.ArticlePagerActivity;
import se.obnetor.livecontentui.livecontentdetailview.activity.ArticlePagerActivity_MembersInjector;
import se.obnetor.livecontentui.livecontentdetailview.pageadapters.UpdatableContentFragment;
import se.obnetor.livecontentui.livecontentdetailview.pageadapters.UpdatableContentFragment_MembersInjector;
import se.obnetor.livecontentui.livecontentrecyclerview.activity.LiveContentRecyclerviewActivity;
import se.obnetor.livecontentui.livecontentrecyclerview.fragment.LiveContentRecyclerViewFragment;
import se.obnetor.livecontentui.livecontentrecyclerview.fragment.LiveContentRecyclerViewFragment_MembersInjector;
import se.obnetor.livecontentui.livecontentrecyclerview.notification.ContentListNotificationListener;
import se.obnetor.livecontentui.section.SectionedLiveContentFragment;
import se.obnetor.livecontentui.section.SectionedLiveContentFragment_MembersInjector;
import se.obnetor.livecontentui.section.configuration.SectionedLiveContentUIConfig;
import se.obnetor.livecontentui.section.datasource.DataSourceProvider;
import se.obnetor.livecontentui.section.detail.SectionDetailPagerActivity;
import se.obnetor.livecontentui.section.detail.SectionDetailPagerActivity_MembersInjector;
import se.obnetor.livecontentui.section.detail.SectionItemDetailActivity;
import se.obnetor.livecontentui.section.detail.SectionItemDetailActivity_MembersInjector;
import se.obnetor.livecontentui.sharing.SharingManager;
import se.obnetor.livecontentui.sharing.SharingService;
import se.obnetor.storagemodule.model.Subscription;
import se.obnetor.streamviewer.FollowRecyclerViewActivity;
import se.obnetor.streamviewer.FollowRecyclerViewActivity_MembersInjector;
import se.obnetor.streamviewer.action.MatchSubscriptionActionHandler;
import se.obnetor.streamviewer.config.FollowConfig;
import se.obnetor.streamviewer.di.FollowModule;
import se.obnetor.streamviewer.di.FollowModule_ProvideRemoteNotificationConfigPreferencesFactory;
import se.obnetor.streamviewer.di.PropertyObjectFollowItemViewFactoryFactory;
import se.obnetor.streamviewer.di.StreamNotificationFilterFactory;
import se.obnetor.streamviewer.di.StreamNotificationListenerFactory;
import se.obnetor.streamviewer.di.StreamNotificationSettingsHandlerFactory;
import se.obnetor.streamviewer.di.SubscriptionManagerFactory;
import se.obnetor.streamviewer.di.TopicLiveDataFactory;
import se.obnetor.streamviewer.editpage.EditPageActivity;
import se.obnetor.streamviewer.editpage.EditPageActivity_MembersInjector;
import se.obnetor.streamviewer.editpage.SubscriptionManager;
import se.obnetor.streamviewer.notification.StreamNotificationFilter;
import se.obnetor.streamviewer.notification.StreamNotificationListener;
import se.obnetor.streamviewer.stream.StreamNotificationSettingsHandler;
import se.obnetor.streamviewer.topicpicker.TopicLiveData;
import se.obnetor.streamviewer.topicpicker.TopicPickerActivity;
import se.obnetor.streamviewer.topicpicker.TopicPickerActivity_MembersInjector;

/**
 * Holds no state of its own; the private constructor blocks instances, so builder() is the only
 * way in.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder, and each build() on it yields a separate SingletonCImpl
   * with its own cached providers, so two built components never share singletons such as the
   * ConfigManager or the OkHttpClient.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the application context module is kept; every other module setter checks for null and
   * then drops its argument, because the bindings from those modules are reached through static
   * factory calls or INSTANCE/Companion objects rather than module instances.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called; build() refuses to run while it is
     * null, since nearly every Android-facing binding reads the Context from this module.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The argument is discarded, yet a null still throws NullPointerException here, so callers
      // cannot pass null even to these no-op setters.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // Calling this twice keeps only the last module; a null argument throws NullPointerException
      // before the field is touched.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder articleModule(ArticleModule articleModule) {
      Preconditions.checkNotNull(articleModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder authModule(AuthModule authModule) {
      Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder contextModule(ContextModule contextModule) {
      Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder followModule(FollowModule followModule) {
      Preconditions.checkNotNull(followModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder lcmModule(LcmModule lcmModule) {
      Preconditions.checkNotNull(lcmModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder lcuiCommonModule(LcuiCommonModule lcuiCommonModule) {
      Preconditions.checkNotNull(lcuiCommonModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder lcuiModule(LcuiModule lcuiModule) {
      Preconditions.checkNotNull(lcuiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(
        com.zalvetix.mobile.di.NetworkModule networkModule) {
      // Overload for com.zalvetix.mobile.di.NetworkModule; the method above takes the ktshows
      // NetworkModule. A bare null argument would match both and does not compile.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder openContentModule(OpenContentModule openContentModule) {
      Preconditions.checkNotNull(openContentModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder remoteNotificationModule(
        RemoteNotificationModule remoteNotificationModule) {
      Preconditions.checkNotNull(remoteNotificationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder updateModule(UpdateModule updateModule) {
      Preconditions.checkNotNull(updateModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder utilitiesModule(UtilitiesModule utilitiesModule) {
      Preconditions.checkNotNull(utilitiesModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called, which is the only required input for the whole graph.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The SingletonCImpl constructor only wires providers; no service object is created until
      // something asks for it.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Needs nothing from the caller, so build() can run at once; each call produces a new
   * ActivityRetainedCImpl with its own lifecycle provider, while all of them share the same
   * singleton parent.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // A new retained component per build; callers that want one per activity lifetime must keep
      // the result themselves.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Must receive activity() before build(); the builder holds both ancestors so the resulting
   * ActivityCImpl can reach retained and singleton bindings.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected at once with NullPointerException rather than later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // IllegalStateException if activity() was skipped; the activity itself is passed on to
      // ActivityCImpl, whose initialize() does not read it.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Child of ActivityCImpl; carries all three ancestors so fragment injection can read singleton
   * providers and delegate view model lookups to the activity.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // build() fails with IllegalStateException when fragment() was never called; the fragment is
      // only passed to FragmentCImpl.initialize(), which ignores it.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Used for views whose host is a fragment, so it keeps the fragment component as well as the
   * activity chain.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // The view must be set first; ViewWithFragmentCImpl keeps no reference to it.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Used for views attached directly to an activity; unlike ViewWithFragmentCBuilder it has no
   * fragment ancestor.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Sits under the activity-retained component, not the activity, so view models built through it
   * can reach singleton and retained bindings but nothing scoped to a single activity instance.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A SavedStateHandle is required to build even though ViewModelCImpl does not keep it,
      // because none of the registered view models take it as input.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // IllegalStateException if savedStateHandle() was not called before build().
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Parent is the singleton component directly, so services never see activity or retained
   * bindings.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // A Service must be supplied before build(); ServiceCImpl stores only the singleton
      // reference.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Provides no bindings or injection methods of its own; it only records its ancestors, and the
   * view argument is accepted but not stored.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference kept so the same name can be passed to nested builders and providers as in
     * the other components; nothing here reads it.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * One instance per injected fragment; it caches the ArticleViewModelFactory and builds fresh
   * ItemViewFactoryProviderBuilder objects, while everything else comes from the singleton
   * component.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Assigned in initialize() during construction; read by injectArticleFragment2, so it must be
     * set before any inject call, which the constructor guarantees.
     */
    private Provider<ArticleViewModelFactory> articleViewModelFactoryProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      initialize(fragmentParam);

    }

    /**
     * Builds a new ItemViewFactoryProviderBuilder on every call, each wrapping the one shared
     * DefaultItemViewFactoryProvider from the singleton, so two fragments never share a builder
     * but do share the underlying factory provider.
     */
    private ItemViewFactoryProviderBuilder itemViewFactoryProviderBuilder() {
      return new ItemViewFactoryProviderBuilder(singletonCImpl.defaultItemViewFactoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // SingleCheck caches the first factory without locking; concurrent first calls could each
      // create one, and after that every get() on this fragment component returns the same
      // factory.
      this.articleViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ArticleViewModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Reuses the activity's factory so fragment view models resolve against the same key set and
      // the same activity-retained parent as the hosting activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder bound to this fragment component and its ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectBaseModule(BaseModule baseModule) {
      // Each public inject method forwards to a private variant that returns the instance; the
      // return value is not used here.
      injectBaseModule2(baseModule);
    }

    @Override
    public void injectArticleFragment(ArticleFragment articleFragment) {
      injectArticleFragment2(articleFragment);
    }

    @Override
    public void injectBookmarksFragment(BookmarksFragment bookmarksFragment) {
      injectBookmarksFragment2(bookmarksFragment);
    }

    @Override
    public void injectContentGridFragment(ContentGridFragment contentGridFragment) {
      injectContentGridFragment2(contentGridFragment);
    }

    @Override
    public void injectContentListFragment(ContentListFragment contentListFragment) {
      injectContentListFragment2(contentListFragment);
    }

    @Override
    public void injectSectionContentGridFragment(SectionContentGridFragment sectionContentGridFragment) {
      injectSectionContentGridFragment2(sectionContentGridFragment);
    }

    @Override
    public void injectSectionContentListFragment(SectionContentListFragment sectionContentListFragment) {
      injectSectionContentListFragment2(sectionContentListFragment);
    }

    @Override
    public void injectContentFragment(ContentFragment contentFragment) {
      injectContentFragment2(contentFragment);
    }

    @Override
    public void injectUpdatableContentFragment(UpdatableContentFragment updatableContentFragment) {
      injectUpdatableContentFragment2(updatableContentFragment);
    }

    @Override
    public void injectLiveContentRecyclerViewFragment(
        LiveContentRecyclerViewFragment liveContentRecyclerViewFragment) {
      injectLiveContentRecyclerViewFragment2(liveContentRecyclerViewFragment);
    }

    @Override
    public void injectSectionedLiveContentFragment(SectionedLiveContentFragment sectionedLiveContentFragment) {
      injectSectionedLiveContentFragment2(sectionedLiveContentFragment);
    }

    private BaseModule injectBaseModule2(BaseModule instance) {
      // BaseModule subclasses all receive the same singleton ConfigManager through this injector.
      BaseModule_MembersInjector.injectConfigManager(instance, singletonCImpl.provideConfigManagerProvider.get());
      return instance;
    }

    private ArticleFragment injectArticleFragment2(ArticleFragment instance) {
      // Base class members are set before subclass members, so the config manager is in place when
      // the fragment-specific fields are assigned.
      BaseModule_MembersInjector.injectConfigManager(instance, singletonCImpl.provideConfigManagerProvider.get());
      ArticleFragment_MembersInjector.injectViewFactoryProviderBuilder(instance, itemViewFactoryProviderBuilder());
      // The factory comes from this fragment component's SingleCheck provider, so re-injecting the
      // same fragment through the same component yields the same factory, while a new fragment
      // component yields a new one.
      ArticleFragment_MembersInjector.injectArticleViewModelFactory(instance, articleViewModelFactoryProvider.get());
      return instance;
    }

    private BookmarksFragment injectBookmarksFragment2(BookmarksFragment instance) {
      BaseModule_MembersInjector.injectConfigManager(instance, singletonCImpl.provideConfigManagerProvider.get());
      // The sync manager is a DoubleCheck singleton, so every bookmarks fragment shares one
      // instance.
      BookmarksFragment_MembersInjector.injectBookmarksSyncManager(instance, singletonCImpl.bookmarksSyncManagerProvider.get());
      return instance;
    }

    private ContentGridFragment injectContentGridFragment2(ContentGridFragment instance) {
      BaseModule_MembersInjector.injectConfigManager(instance, singletonCImpl.provideConfigManagerProvider.get());
      return instance;
    }

    private ContentListFragment injectContentListFragment2(ContentListFragment instance) {
      BaseModule_MembersInjector.injectConfigManager(instance, singletonCImpl.provideConfigManagerProvider.get());
      return instance;
    }

    private SectionContentGridFragment injectSectionContentGridFragment2(
        SectionContentGridFragment instance) {
      BaseModule_MembersInjector.injectConfigManager(instance, singletonCImpl.provideConfigManagerProvider.get());
      return instance;
    }

    private SectionContentListFragment injectSectionContentListFragment2(
        SectionContentListFragment instance) {
      BaseModule_MembersInjector.injectConfigManager(instance, singletonCImpl.provideConfigManagerProvider.get());
      return instance;
    }

    private ContentFragment injectContentFragment2(ContentFragment instance) {
      // ContentFragment does not extend the BaseModule injection path here, so it receives only
      // the view factory builder and no config manager.
      ContentFragment_MembersInjector.injectViewFactoryProviderBuilder(instance, itemViewFactoryProviderBuilder());
      return instance;
    }

    private UpdatableContentFragment injectUpdatableContentFragment2(
        UpdatableContentFragment instance) {
      ContentFragment_MembersInjector.injectViewFactoryProviderBuilder(instance, itemViewFactoryProviderBuilder());
      // sharingManager() builds a new SharingManager per call, so each fragment gets its own
      // manager over the shared SharingService.
      UpdatableContentFragment_MembersInjector.injectSharingManager(instance, singletonCImpl.sharingManager());
      return instance;
    }

    private LiveContentRecyclerViewFragment injectLiveContentRecyclerViewFragment2(
        LiveContentRecyclerViewFragment instance) {
      // All fragments and activities share the one LiveContentStreamProvider cached in the
      // singleton component.
      LiveContentRecyclerViewFragment_MembersInjector.injectStreamProvider(instance, singletonCImpl.liveContentStreamProvider.get());
      return instance;
    }

    private SectionedLiveContentFragment injectSectionedLiveContentFragment2(
        SectionedLiveContentFragment instance) {
      // The factory is a SingleCheck singleton; fragments call its create method with their own
      // section config to get a DataSourceProvider.
      SectionedLiveContentFragment_MembersInjector.injectDataSourceProviderFactory(instance, singletonCImpl.dataSourceProviderFactoryProvider.get());
      return instance;
    }

    /**
     * Maps an id to the binding it builds for this fragment component; only id 0 exists, and the
     * caller wraps it in SingleCheck for caching.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // se.obnetor.iap.articleview.di.ArticleViewModelFactory 
          // Anonymous factory that takes the per-call moduleId, resources and config and pairs
          // them with the shared stream provider, returning a new ArticleViewModel for every
          // create call.
          return (T) new ArticleViewModelFactory() {
            @Override
            public ArticleViewModel create(String moduleId, ResourceManager resources,
                ArticleConfig config) {
              // Reaches the stream provider through fragmentCImpl.singletonCImpl; that is the same
              // singleton object as the singletonCImpl field, so the DoubleCheck cache returns one
              // shared instance.
              return new ArticleViewModel(fragmentCImpl.singletonCImpl.liveContentStreamProvider.get(), moduleId, resources, config);
            }
          };

          // An unknown id means the id in initialize() and this switch disagree; AssertionError
          // fails immediately rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per activity; caches a TopicLiveDataFactory, creates fragment, view and view model
   * builders, and injects activity members from singleton providers.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * SingleCheck-wrapped factory for TopicPickerActivity; set in initialize() from the
     * constructor before any injection can read it.
     */
    private Provider<TopicLiveDataFactory> topicLiveDataFactoryProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      this.topicLiveDataFactoryProvider = SingleCheck.provider(new SwitchingProvider<TopicLiveDataFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns a new InternalFactoryFactory per call, pairing the recognised view model keys with
      // a fresh ViewModelCBuilder under the same retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The key set holds exactly one entry, the key for KtShowsViewModel; the map in
      // ViewModelCImpl.getHiltViewModelMap must contain the same key for that view model to be
      // resolved through this component.
      return Collections.<String>singleton(KtShowsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Parent is the retained component, not this activity, matching ViewModelCBuilder's
      // constructor.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectContentListActivity(ContentListActivity contentListActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectDisplayActivity(DisplayActivity displayActivity) {
    }

    @Override
    public void injectSpringBoardActivity(SpringBoardActivity springBoardActivity) {
      injectSpringBoardActivity2(springBoardActivity);
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    }

    @Override
    public void injectUpdateActivity(UpdateActivity updateActivity) {
      injectUpdateActivity2(updateActivity);
    }

    @Override
    public void injectLiveContentRecyclerviewActivity(
        LiveContentRecyclerviewActivity liveContentRecyclerviewActivity) {
    }

    /**
     * Two injectModuleActivity overloads take different ModuleActivity classes: this one from
     * se.obnetor.iap.action.module, the other from the imported se.obnetor.frt.moduleinterface
     * package. Both are no-ops.
     */
    @Override
    public void injectModuleActivity(se.obnetor.iap.action.module.ModuleActivity moduleActivity) {
    }

    @Override
    public void injectWebContentActivity(WebContentActivity webContentActivity) {
    }

    @Override
    public void injectWebContentJSActivity(WebContentJSActivity webContentJSActivity) {
    }

    @Override
    public void injectBookmarkPagerActivity(BookmarkPagerActivity bookmarkPagerActivity) {
      injectBookmarkPagerActivity2(bookmarkPagerActivity);
    }

    @Override
    public void injectArticlePagerActivity(ArticlePagerActivity articlePagerActivity) {
      injectArticlePagerActivity2(articlePagerActivity);
    }

    @Override
    public void injectSectionDetailPagerActivity(
        SectionDetailPagerActivity sectionDetailPagerActivity) {
      injectSectionDetailPagerActivity2(sectionDetailPagerActivity);
    }

    @Override
    public void injectSectionItemDetailActivity(SectionItemDetailActivity sectionItemDetailActivity) {
      injectSectionItemDetailActivity2(sectionItemDetailActivity);
    }

    @Override
    public void injectModuleActivity(ModuleActivity moduleActivity) {
    }

    @Override
    public void injectFollowRecyclerViewActivity(
        FollowRecyclerViewActivity followRecyclerViewActivity) {
      injectFollowRecyclerViewActivity2(followRecyclerViewActivity);
    }

    @Override
    public void injectEditPageActivity(EditPageActivity editPageActivity) {
      injectEditPageActivity2(editPageActivity);
    }

    @Override
    public void injectTopicPickerActivity(TopicPickerActivity topicPickerActivity) {
      injectTopicPickerActivity2(topicPickerActivity);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // The handler map is a DoubleCheck singleton also injected into
      // NotificationBroadcastReceiver, so both see the same handlers.
      MainActivity_MembersInjector.injectNotificationHandlers(instance, singletonCImpl.provideNotificationHandlersProvider.get());
      return instance;
    }

    private SpringBoardActivity injectSpringBoardActivity2(SpringBoardActivity instance) {
      // SpringBoardActivity and UpdateActivity share one UpdateManager instance.
      SpringBoardActivity_MembersInjector.injectUpdateManager(instance, singletonCImpl.updateManagerProvider.get());
      return instance;
    }

    private UpdateActivity injectUpdateActivity2(UpdateActivity instance) {
      UpdateActivity_MembersInjector.injectUpdateManager(instance, singletonCImpl.updateManagerProvider.get());
      // This SharedPreferences comes from id 42, the same cached instance passed to UpdateManager
      // and RemoteNotificationRouter.
      UpdateActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideDefaultSharedPreferencesProvider.get());
      return instance;
    }

    private BookmarkPagerActivity injectBookmarkPagerActivity2(BookmarkPagerActivity instance) {
      BookmarkPagerActivity_MembersInjector.injectSharingManager(instance, singletonCImpl.sharingManager());
      return instance;
    }

    private ArticlePagerActivity injectArticlePagerActivity2(ArticlePagerActivity instance) {
      // Stream provider is the shared singleton; sharing manager is built fresh for this activity.
      ArticlePagerActivity_MembersInjector.injectStreamProvider(instance, singletonCImpl.liveContentStreamProvider.get());
      ArticlePagerActivity_MembersInjector.injectSharingManager(instance, singletonCImpl.sharingManager());
      return instance;
    }

    private SectionDetailPagerActivity injectSectionDetailPagerActivity2(
        SectionDetailPagerActivity instance) {
      // Same SingleCheck factory used by SectionedLiveContentFragment, so sections and their
      // detail pagers build DataSourceProvider objects from one factory.
      SectionDetailPagerActivity_MembersInjector.injectDataSourceProviderFactory(instance, singletonCImpl.dataSourceProviderFactoryProvider.get());
      SectionDetailPagerActivity_MembersInjector.injectSharingManager(instance, singletonCImpl.sharingManager());
      return instance;
    }

    private SectionItemDetailActivity injectSectionItemDetailActivity2(
        SectionItemDetailActivity instance) {
      SectionItemDetailActivity_MembersInjector.injectSharingManager(instance, singletonCImpl.sharingManager());
      return instance;
    }

    private FollowRecyclerViewActivity injectFollowRecyclerViewActivity2(
        FollowRecyclerViewActivity instance) {
      // FollowRecyclerViewActivity, EditPageActivity and TopicPickerActivity all receive the one
      // SingleCheck StreamNotificationSettingsHandlerFactory.
      FollowRecyclerViewActivity_MembersInjector.injectStreamNotificationSettingsHandlerFactory(instance, singletonCImpl.streamNotificationSettingsHandlerFactoryProvider.get());
      return instance;
    }

    private EditPageActivity injectEditPageActivity2(EditPageActivity instance) {
      EditPageActivity_MembersInjector.injectSettingsHandlerFactory(instance, singletonCImpl.streamNotificationSettingsHandlerFactoryProvider.get());
      return instance;
    }

    private TopicPickerActivity injectTopicPickerActivity2(TopicPickerActivity instance) {
      TopicPickerActivity_MembersInjector.injectSettingsHandlerFactory(instance, singletonCImpl.streamNotificationSettingsHandlerFactoryProvider.get());
      // The topic factory is per activity component, unlike the settings handler factory, which is
      // per singleton component.
      TopicPickerActivity_MembersInjector.injectTopicLiveDataFactory(instance, topicLiveDataFactoryProvider.get());
      return instance;
    }

    /**
     * Activity-level id switch; only id 0 (TopicLiveDataFactory) is defined and any other id
     * throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // se.obnetor.streamviewer.di.TopicLiveDataFactory 
          // Anonymous factory that adds shared dependencies to the caller's resource manager, URL
          // and subdirectory, returning a new TopicLiveData on every create call.
          return (T) new TopicLiveDataFactory() {
            @Override
            public TopicLiveData create(ResourceManager resourceManager, String requestUrl,
                String subdir) {
              // Uses the application Context from the singleton's module rather than the activity,
              // and the base OkHttpClient without a topic-specific interceptor.
              return new TopicLiveData(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideOkHttpClientProvider.get(), resourceManager, requestUrl, subdir);
            }
          };

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Serves the view model map for one ViewModelCBuilder.build(); it holds no cached providers of
   * its own.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // One entry keyed by the view model's class name; the raw cast is needed because
      // Provider<KtShowsViewModel> is not a Provider<ViewModel> under Java generics. That provider
      // has no caching, so every lookup builds a new KtShowsViewModel along with a new Retrofit,
      // API, repository and use case chain.
      return Collections.<String, Provider<ViewModel>>singletonMap("se.obnetor.frt.ui.fragment.KtShowsViewModel", ((Provider) singletonCImpl.provideKtShowsViewModelProvider));
    }
  }

  /**
   * Activity-hosted view component that only records its ancestors and exposes no bindings.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Lives as long as the retained scope and owns a single ActivityRetainedLifecycle; every
   * ActivityCImpl built from it shares that lifecycle.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider typed as Object; getActivityRetainedLifecycle casts the result back.
     */
    private Provider lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck ensures one lifecycle object per retained component even under concurrent
      // first access.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New ActivityCBuilder per call, each tied to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast cannot fail because case 0 of the nested switch returns the lifecycle factory's
      // result, the only value this provider produces.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is defined, creating the lifecycle object; other ids throw AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with one injection target; it reads everything from the singleton component.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMessageListenerService(MessageListenerService messageListenerService) {
      injectMessageListenerService2(messageListenerService);
    }

    private MessageListenerService injectMessageListenerService2(
        MessageListenerService instance) {
      // Both injected objects are DoubleCheck singletons, so the message service shares them with
      // the rest of the app, including pushRegistrationManager().
      MessageListenerService_MembersInjector.injectPushRegistrationManager(instance, singletonCImpl.providePushRegistrationManagerProvider.get());
      MessageListenerService_MembersInjector.injectNotificationRouter(instance, singletonCImpl.remoteNotificationRouterProvider.get());
      return instance;
    }
  }

  /**
   * Root component that owns every cached provider; all child components reach shared objects
   * through this instance, and all Context-based bindings use applicationContextModule.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to each SwitchingProvider so cases can read sibling providers and
     * helper methods.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Root of most bindings: UI config, content config, push config, statistics config, migrations
     * and the follow item factory all read this one ConfigManager.
     */
    private Provider<ConfigManager> provideConfigManagerProvider;

    private Provider<LiveContentUIConfig> provideGlobalLiveContentUiConfigProvider;

    /**
     * Base client from id 4; the sharing, push, token, query-streamer, infocaster, blacklist and
     * version clients (ids 3, 8, 14, 15, 21, 23, 36, 40) are each derived from it with their own
     * logging interceptor, and HttpAction, IfragasattApiProvider and TopicLiveData use it
     * directly.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OkHttpClient> provideSharingOkHttpClientProvider;

    private Provider<SharingService> provideSharingServiceProvider;

    private Provider<OkHttpClient> providePushRegistrationOkHttpClientProvider;

    private Provider<RegistrationService> providePushRegistrationServiceProvider;

    private Provider<FirebasePushRegistrationManager> firebasePushRegistrationManagerProvider;

    private Provider<PushRegistrationManager> providePushRegistrationManagerProvider;

    private Provider<CoroutineScope> provideApplicationCoroutineScopeProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<LiveContentConfig> provideGlobalLiveContentConfigProvider;

    private Provider<OkHttpClient> provideTokenServiceOkHttpClientProvider;

    /**
     * OpenContentModule's client (id 15), used by OpenContentService; kept apart from
     * provideQueryStreamerOkHttpClientProvider2.
     */
    private Provider<OkHttpClient> provideQueryStreamerOkHttpClientProvider;

    private Provider<OpenContentService> provideOpenContentServiceProvider;

    private Provider<MigrationRunner> migrationRunnerProvider;

    private Provider<OkHttpClient> provideInfocasterOkHttpClientProvider;

    private Provider<InfocasterConnection> provideInfocasterConnectionProvider;

    /**
     * LccModule's client (id 23), used only by QueryStreamerService; same element type as the
     * OpenContent client but a different binding and instance.
     */
    private Provider<OkHttpClient> provideQueryStreamerOkHttpClientProvider2;

    private Provider<QueryStreamerService> provideQueryStreamerServiceProvider;

    /**
     * Built once from package name, version name and installation identifier, then reused by
     * QueryStreamerManager.
     */
    private Provider<Meta> metaProvider;

    private Provider<QueryStreamerManager> queryStreamerManagerProvider;

    private Provider<LCCQueryManager> lCCQueryManagerProvider;

    private Provider<StreamProvider> streamProvider;

    /**
     * Wraps StreamProvider; fragments, activities and streamProvider() all share this instance.
     */
    private Provider<LiveContentStreamProvider> liveContentStreamProvider;

    /**
     * The factory objects wrapped in SingleCheck carry no state beyond the component reference, so
     * a rare duplicate on a concurrent first call would behave the same.
     */
    private Provider<ContentListNotificationListenerFactory> contentListNotificationListenerFactoryProvider;

    private Provider<SubscriptionManagerFactory> subscriptionManagerFactoryProvider;

    private Provider<StreamNotificationFilterFactory> streamNotificationFilterFactoryProvider;

    private Provider<StreamNotificationListenerFactory> streamNotificationListenerFactoryProvider;

    private Provider<StreamNotificationSettingsHandlerFactory> streamNotificationSettingsHandlerFactoryProvider;

    private Provider<BroadcastObjectChangeManager> broadcastObjectChangeManagerProvider;

    private Provider<DataSourceProviderFactory> dataSourceProviderFactoryProvider;

    private Provider<List<ModuleIntegration>> provideModuleIntegrationsProvider;

    private Provider<Map<String, OnNotificationInteractionHandler>> provideNotificationHandlersProvider;

    private Provider<OkHttpClient> provideBlackListOkHttpClientProvider;

    private Provider<BlackListBackend> provideBlackListBackendProvider;

    private Provider<SharedPreferences> provideBlackListPreferencesProvider;

    private Provider<BlackListManager> blackListManagerProvider;

    private Provider<OkHttpClient> provideVersionStoreOkHttpClientProvider;

    private Provider<VersionService> provideVersionServiceProvider;

    private Provider<SharedPreferences> provideVersionStorePreferencesProvider;

    private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

    private Provider<UpdateManager> updateManagerProvider;

    private Provider<PropertyObjectFollowItemViewFactoryFactory> propertyObjectFollowItemViewFactoryFactoryProvider;

    private Provider<IfragasattApiProvider> ifragasattApiProvider;

    private Provider<GoogleMapsViewHolderFactory> googleMapsViewHolderFactoryProvider;

    private Provider<MapViewHolderFactory> provideMapViewHolderFactoryProvider;

    private Provider<DefaultItemViewFactoryProvider> defaultItemViewFactoryProvider;

    private Provider<BookmarksSyncManager> bookmarksSyncManagerProvider;

    /**
     * Unlike every other provider field, this one has no caching wrapper; each get() returns a new
     * view model.
     */
    private Provider<KtShowsViewModel> provideKtShowsViewModelProvider;

    /**
     * Listener-to-filters register, built from the module integration list and consumed by
     * RemoteNotificationRouter.
     */
    private Provider<LinkedHashMap<OnRemoteNotificationListener, Set<NotificationFilter>>> provideDefaultListenerWithFiltersRegisterProvider;

    private Provider<RemoteNotificationRouter> remoteNotificationRouterProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Stores the module before initialize() so every provider created there can read the Context
      // once get() is called.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order does not follow the ids, and need not: each SwitchingProvider reads
      // sibling fields only inside get(), which cannot run until initialize() has assigned all of
      // them.
      this.provideConfigManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConfigManager>(singletonCImpl, 1));
      this.provideGlobalLiveContentUiConfigProvider = DoubleCheck.provider(new SwitchingProvider<LiveContentUIConfig>(singletonCImpl, 0));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideSharingOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideSharingServiceProvider = DoubleCheck.provider(new SwitchingProvider<SharingService>(singletonCImpl, 2));
      this.providePushRegistrationOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 8));
      this.providePushRegistrationServiceProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationService>(singletonCImpl, 7));
      this.firebasePushRegistrationManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebasePushRegistrationManager>(singletonCImpl, 6));
      this.providePushRegistrationManagerProvider = DoubleCheck.provider(new SwitchingProvider<PushRegistrationManager>(singletonCImpl, 5));
      this.provideApplicationCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 10));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 11));
      this.provideGlobalLiveContentConfigProvider = DoubleCheck.provider(new SwitchingProvider<LiveContentConfig>(singletonCImpl, 13));
      this.provideTokenServiceOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 14));
      this.provideQueryStreamerOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 15));
      this.provideOpenContentServiceProvider = DoubleCheck.provider(new SwitchingProvider<OpenContentService>(singletonCImpl, 12));
      this.migrationRunnerProvider = DoubleCheck.provider(new SwitchingProvider<MigrationRunner>(singletonCImpl, 9));
      this.provideInfocasterOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 21));
      this.provideInfocasterConnectionProvider = DoubleCheck.provider(new SwitchingProvider<InfocasterConnection>(singletonCImpl, 20));
      this.provideQueryStreamerOkHttpClientProvider2 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 23));
      this.provideQueryStreamerServiceProvider = DoubleCheck.provider(new SwitchingProvider<QueryStreamerService>(singletonCImpl, 22));
      this.metaProvider = DoubleCheck.provider(new SwitchingProvider<Meta>(singletonCImpl, 24));
      this.queryStreamerManagerProvider = DoubleCheck.provider(new SwitchingProvider<QueryStreamerManager>(singletonCImpl, 19));
      this.lCCQueryManagerProvider = DoubleCheck.provider(new SwitchingProvider<LCCQueryManager>(singletonCImpl, 18));
      this.streamProvider = DoubleCheck.provider(new SwitchingProvider<StreamProvider>(singletonCImpl, 17));
      this.liveContentStreamProvider = DoubleCheck.provider(new SwitchingProvider<LiveContentStreamProvider>(singletonCImpl, 16));
      // SingleCheck caches without locking, while DoubleCheck caches under a lock; the factories
      // here use the lighter wrapper.
      this.contentListNotificationListenerFactoryProvider = SingleCheck.provider(new SwitchingProvider<ContentListNotificationListenerFactory>(singletonCImpl, 25));
      this.subscriptionManagerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SubscriptionManagerFactory>(singletonCImpl, 26));
      this.streamNotificationFilterFactoryProvider = SingleCheck.provider(new SwitchingProvider<StreamNotificationFilterFactory>(singletonCImpl, 27));
      this.streamNotificationListenerFactoryProvider = SingleCheck.provider(new SwitchingProvider<StreamNotificationListenerFactory>(singletonCImpl, 28));
      this.streamNotificationSettingsHandlerFactoryProvider = SingleCheck.provider(new SwitchingProvider<StreamNotificationSettingsHandlerFactory>(singletonCImpl, 29));
      this.broadcastObjectChangeManagerProvider = DoubleCheck.provider(new SwitchingProvider<BroadcastObjectChangeManager>(singletonCImpl, 31));
      this.dataSourceProviderFactoryProvider = SingleCheck.provider(new SwitchingProvider<DataSourceProviderFactory>(singletonCImpl, 30));
      this.provideModuleIntegrationsProvider = DoubleCheck.provider(new SwitchingProvider<List<ModuleIntegration>>(singletonCImpl, 33));
      this.provideNotificationHandlersProvider = DoubleCheck.provider(new SwitchingProvider<Map<String, OnNotificationInteractionHandler>>(singletonCImpl, 32));
      this.provideBlackListOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 36));
      this.provideBlackListBackendProvider = DoubleCheck.provider(new SwitchingProvider<BlackListBackend>(singletonCImpl, 35));
      this.provideBlackListPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 37));
      this.blackListManagerProvider = DoubleCheck.provider(new SwitchingProvider<BlackListManager>(singletonCImpl, 34));
      this.provideVersionStoreOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 40));
      this.provideVersionServiceProvider = DoubleCheck.provider(new SwitchingProvider<VersionService>(singletonCImpl, 39));
      this.provideVersionStorePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 41));
      this.provideDefaultSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 42));
      this.updateManagerProvider = DoubleCheck.provider(new SwitchingProvider<UpdateManager>(singletonCImpl, 38));
      this.propertyObjectFollowItemViewFactoryFactoryProvider = SingleCheck.provider(new SwitchingProvider<PropertyObjectFollowItemViewFactoryFactory>(singletonCImpl, 43));
      this.ifragasattApiProvider = DoubleCheck.provider(new SwitchingProvider<IfragasattApiProvider>(singletonCImpl, 44));
      this.googleMapsViewHolderFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GoogleMapsViewHolderFactory>(singletonCImpl, 47));
      this.provideMapViewHolderFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MapViewHolderFactory>(singletonCImpl, 46));
      this.defaultItemViewFactoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultItemViewFactoryProvider>(singletonCImpl, 45));
      this.bookmarksSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<BookmarksSyncManager>(singletonCImpl, 48));
      // Plain SwitchingProvider with no DoubleCheck or SingleCheck, so id 49 runs again on every
      // get().
      this.provideKtShowsViewModelProvider = new SwitchingProvider<>(singletonCImpl, 49);
      this.provideDefaultListenerWithFiltersRegisterProvider = DoubleCheck.provider(new SwitchingProvider<LinkedHashMap<OnRemoteNotificationListener, Set<NotificationFilter>>>(singletonCImpl, 51));
      this.remoteNotificationRouterProvider = DoubleCheck.provider(new SwitchingProvider<RemoteNotificationRouter>(singletonCImpl, 50));
    }

    @Override
    public void injectApp(App app) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public InternalLinkInterceptor internalLinkInterceptor() {
      // Builds a new interceptor per call with the cached UI config and a new SharingManager.
      return new InternalLinkInterceptor(provideGlobalLiveContentUiConfigProvider.get(), sharingManager());
    }

    @Override
    public ArticleUriTargetResolver articleUriTargetResolver() {
      // New resolver per call, over the cached ConfigManager and SharingService.
      return new ArticleUriTargetResolver(provideConfigManagerProvider.get(), provideSharingServiceProvider.get());
    }

    @Override
    public ConfigManager configManager() {
      return provideConfigManagerProvider.get();
    }

    @Override
    public PushRegistrationManager pushRegistrationManager() {
      return providePushRegistrationManagerProvider.get();
    }

    @Override
    public String versionName() {
      // Recomputed from the application Context on every call; nothing caches these version and
      // name values except where a consumer such as Meta is itself cached.
      return ContextModule_ProvideVersionNameFactory.provideVersionName(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @Override
    public Long versionCode() {
      // Read through the module's INSTANCE rather than a static factory and returned boxed as
      // Long.
      return ContextModule.INSTANCE.provideVersionCode(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @Override
    public String packageName() {
      return ContextModule_ProvidePackageNameFactory.providePackageName(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @Override
    public String appName() {
      return ContextModule_ProvideAppNameFactory.provideAppName(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @Override
    public MigrationRunner migrationRunner() {
      return migrationRunnerProvider.get();
    }

    @Override
    public LiveContentStreamProvider streamProvider() {
      return liveContentStreamProvider.get();
    }

    @Override
    public ContentListNotificationListenerFactory contentListNotificationListenerFactory() {
      return contentListNotificationListenerFactoryProvider.get();
    }

    @Override
    public SubscriptionManagerFactory subscriptionManagerFactory() {
      return subscriptionManagerFactoryProvider.get();
    }

    @Override
    public StreamNotificationFilterFactory streamNotificationFilterFactory() {
      return streamNotificationFilterFactoryProvider.get();
    }

    @Override
    public StreamNotificationListenerFactory streamNotificationListenerFactory() {
      return streamNotificationListenerFactoryProvider.get();
    }

    @Override
    public MatchSubscriptionActionHandler matchSubscriptionActionHandler() {
      // A new handler per call, wrapping the shared settings handler factory.
      return new MatchSubscriptionActionHandler(streamNotificationSettingsHandlerFactoryProvider.get());
    }

    @Override
    public SharedPreferences remoteNotificationConfigPreferences() {
      // Looked up through the factory on every call rather than cached.
      return FollowModule_ProvideRemoteNotificationConfigPreferencesFactory.provideRemoteNotificationConfigPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @Override
    public DataSourceProviderFactory dataSourceProviderFactory() {
      return dataSourceProviderFactoryProvider.get();
    }

    @Override
    public void injectNotificationBroadcastReceiver(
        NotificationBroadcastReceiver notificationBroadcastReceiver) {
      injectNotificationBroadcastReceiver2(notificationBroadcastReceiver);
    }

    @Override
    public StatisticsConfig config() {
      // Derives a new StatisticsConfig from the ConfigManager on each call;
      // statisticsDisablerBaseUrlString() calls this too, so the blacklist backend gets its own
      // copy.
      return StatisticsModule_Companion_ProvideStatisticsConfigFactory.provideStatisticsConfig(provideConfigManagerProvider.get());
    }

    @Override
    public BlackListManager blackListManager() {
      return blackListManagerProvider.get();
    }

    @Override
    public HttpAction httpAction() {
      // New action per call, reusing the base OkHttpClient.
      return new HttpAction(provideOkHttpClientProvider.get());
    }

    @Override
    public UpdateInterceptor updateInterceptor() {
      return new UpdateInterceptor(updateManagerProvider.get());
    }

    @Override
    public PropertyObjectFollowItemViewFactoryFactory propertyObjectFollowItemViewFactoryFactory() {
      return propertyObjectFollowItemViewFactoryFactoryProvider.get();
    }

    @Override
    public IfragasattPreprocessor ifragasattPreprocessor() {
      // New preprocessor per call around the cached API provider.
      return new IfragasattPreprocessor(ifragasattApiProvider.get());
    }

    @Override
    public DefaultItemViewFactoryProvider defaultItemViewFactoryProvider() {
      return defaultItemViewFactoryProvider.get();
    }

    private List<String> sharingAllowedDomainsListOfString() {
      // Both the allowed domains and the base URL are recomputed from the cached UI config on
      // every SharingManager construction.
      return LcuiModule.INSTANCE.provideSharingAllowedDomains(provideGlobalLiveContentUiConfigProvider.get());
    }

    private String sharingBaseUrlString() {
      return LcuiModule.INSTANCE.provideSharingBaseUrl(provideGlobalLiveContentUiConfigProvider.get());
    }

    private boolean isDebuggableBoolean() {
      // Read from the application Context each time; each logging-interceptor helper calls this so
      // its level can follow the debuggable flag.
      return ContextModule.INSTANCE.provideIsDebuggable(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private HttpLoggingInterceptor sharingLoggingInterceptorHttpLoggingInterceptor() {
      return LcuiModule.INSTANCE.provideSharingLoggingInterceptor(isDebuggableBoolean());
    }

    private SharingManager sharingManager() {
      // Not cached: every caller gets a new SharingManager, though all share one SharingService
      // and therefore one sharing OkHttpClient.
      return new SharingManager(sharingBaseUrlString(), provideSharingServiceProvider.get(), sharingAllowedDomainsListOfString());
    }

    private FirebasePushConfig firebasePushConfig() {
      return PushModule_Companion_ProvideFirebasePushConfigFactory.provideFirebasePushConfig(provideConfigManagerProvider.get());
    }

    private HttpLoggingInterceptor pushRegistrationLoggingInterceptorHttpLoggingInterceptor() {
      return PushModule.Companion.providePushRegistrationLoggingInterceptor(isDebuggableBoolean());
    }

    private Map<MobileServicesProvider, PushRegistrationManager> mapOfMobileServicesProviderAndPushRegistrationManager(
        ) {
      // Exactly one entry, keyed MobileServicesProvider.GOOGLE, mapping to the cached Firebase
      // registration manager; the PushRegistrationManager provider at id 5 chooses from this map.
      return Collections.<MobileServicesProvider, PushRegistrationManager>singletonMap(MobileServicesProvider.GOOGLE, firebasePushRegistrationManagerProvider.get());
    }

    private SharedPreferences migrationPreferencesSharedPreferences() {
      return PersistenceModule_ProvideMigrationPreferencesFactory.provideMigrationPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private MigrationGuard migrationGuard() {
      // A new guard per call over the migration preferences; built once in practice because
      // MigrationRunner is cached.
      return new MigrationGuard(migrationPreferencesSharedPreferences());
    }

    private Map<Integer, List<Config.Migration>> mapOfIntegerAndListOfMigration() {
      // Migration configs keyed by integer, read from the ConfigManager; passed to the follow
      // migration provider.
      return CoreModule.Companion.provideMigrationsConfigs(provideConfigManagerProvider.get());
    }

    private String openContentBaseUrlString() {
      return OpenContentModule_ProvideOpenContentBaseUrlFactory.provideOpenContentBaseUrl(provideGlobalLiveContentConfigProvider.get());
    }

    private File openContentCacheDirFile() {
      return OpenContentModule_ProvideOpenContentCacheDirFactory.provideOpenContentCacheDir(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private AndroidNetworkAvailabilityManager androidNetworkAvailabilityManager() {
      return new AndroidNetworkAvailabilityManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private String openContentTokenServiceClientIdString() {
      return OpenContentModule.INSTANCE.provideOpenContentTokenServiceClientId(provideGlobalLiveContentConfigProvider.get());
    }

    private String openContentTokenServiceClientSecretString() {
      return OpenContentModule.INSTANCE.provideOpenContentTokenServiceClientSecret(provideGlobalLiveContentConfigProvider.get());
    }

    private String tokenServiceBaseUrlString() {
      return LcmModule.INSTANCE.provideTokenBaseUrl(provideGlobalLiveContentConfigProvider.get());
    }

    private TokenService tokenService() {
      // A new TokenService per call; the OpenContent and query streamer client-credential
      // providers each get their own, but both use the one cached token OkHttpClient from id 14.
      return AuthModule.INSTANCE.provideTokenService(tokenServiceBaseUrlString(), provideTokenServiceOkHttpClientProvider.get());
    }

    private AuthorizationProvider openContentClientCredentialsAuthorizationProviderAuthorizationProvider(
        ) {
      // Client id and secret come from the cached LiveContentConfig; they are read each time this
      // helper runs.
      return OpenContentModule.INSTANCE.provideClientCredentialsAuthProvider(openContentTokenServiceClientIdString(), openContentTokenServiceClientSecretString(), tokenService());
    }

    private String openContentBasicAuthUsernameString() {
      return OpenContentModule.INSTANCE.provideOpenContentUsername(provideGlobalLiveContentConfigProvider.get());
    }

    private String openContentBasicAuthPasswordString() {
      return OpenContentModule.INSTANCE.provideOpenContentPassword(provideGlobalLiveContentConfigProvider.get());
    }

    private AuthorizationProvider openContentBasicAuthAuthorizationProviderAuthorizationProvider(
        ) {
      return OpenContentModule.INSTANCE.provideBasicAuthorizationProvider(openContentBasicAuthUsernameString(), openContentBasicAuthPasswordString());
    }

    private AuthorizationProvider openContentAuthProviderAuthorizationProvider() {
      // Both the client-credentials and the basic-auth candidates are built before the module
      // picks one using the base URL, so both credential sets are read from config on every call.
      return OpenContentModule_ProvideOpenContentAuthProviderFactory.provideOpenContentAuthProvider(openContentBaseUrlString(), openContentClientCredentialsAuthorizationProviderAuthorizationProvider(), openContentBasicAuthAuthorizationProviderAuthorizationProvider());
    }

    private HttpLoggingInterceptor openContentLoggingInterceptorHttpLoggingInterceptor() {
      return OpenContentModule.INSTANCE.provideQueryStreamerLoggingInterceptor(isDebuggableBoolean());
    }

    private ConceptExistsCommandFactory conceptExistsCommandFactory() {
      // The only migration command factory, and the reason building MigrationRunner also creates
      // the cached OpenContentService.
      return new ConceptExistsCommandFactory(provideOpenContentServiceProvider.get());
    }

    private Set<MigrationCommandFactory> defaultMigrationCommandFactoriesSetOfMigrationCommandFactory(
        ) {
      // Set with one element; a further command factory would have to be added to this set.
      return Collections.<MigrationCommandFactory>singleton(conceptExistsCommandFactory());
    }

    private Set<Map.Entry<Integer, Set<Migration>>> provideFollowMigration() {
      // Combines the config-driven migration map, the shared Gson and the command factories into
      // entries of version key to migrations.
      return FollowModule_Companion_ProvideFollowMigrationFactory.provideFollowMigration(mapOfIntegerAndListOfMigration(), provideGsonProvider.get(), defaultMigrationCommandFactoriesSetOfMigrationCommandFactory());
    }

    private Set<Map.Entry<Integer, Set<Migration>>> setOfEntryOfIntegerAndSetOfMigration() {
      // Collects the contributed entries; the expected size of 1 matches the single contributor,
      // provideFollowMigration(), and addAll accepts however many entries it returns.
      return SetBuilder.<Map.Entry<Integer, Set<Migration>>>newSetBuilder(1).addAll(provideFollowMigration()).build();
    }

    private Map<Integer, Set<Migration>> mapOfIntegerAndSetOfMigration() {
      // Turns the collected entries into the map MigrationRunner receives; duplicate keys are
      // handled by that factory.
      return CoreModule_Companion_ProvideMigrationsFactory.provideMigrations(setOfEntryOfIntegerAndSetOfMigration());
    }

    private String infocasterUrlString() {
      return LccModule_Companion_ProvideInfocasterUrlFactory.provideInfocasterUrl(provideGlobalLiveContentConfigProvider.get());
    }

    private String infocasterEventNotifierBroadcastIdString() {
      return LccModule_Companion_ProvideInfocasterEventNotifierBroadcastIdFactory.provideInfocasterEventNotifierBroadcastId(provideGlobalLiveContentConfigProvider.get());
    }

    private HttpLoggingInterceptor infocasterLoggingInterceptorHttpLoggingInterceptor() {
      return LccModule.Companion.provideInfocasterLoggingInterceptor(isDebuggableBoolean());
    }

    private String queryStreamerV2BaseUrlString() {
      return LccModule.Companion.provideQueryStreamerV2BaseUrl(provideGlobalLiveContentConfigProvider.get());
    }

    private String queryStreamerBaseUrlString() {
      // The resolved base URL takes the v2 base URL as an extra input alongside the config.
      return LccModule_Companion_ProvideQueryStreamerBaseUrlFactory.provideQueryStreamerBaseUrl(provideGlobalLiveContentConfigProvider.get(), queryStreamerV2BaseUrlString());
    }

    private String queryStreamerTokenServiceClientIdString() {
      return LccModule.Companion.provideQueryStreamerTokenServiceClientId(provideGlobalLiveContentConfigProvider.get());
    }

    private String queryStreamerTokenServiceClientSecretString() {
      return LccModule.Companion.provideQueryStreamerTokenServiceClientSecret(provideGlobalLiveContentConfigProvider.get());
    }

    private AuthorizationProvider queryStreamerClientCredentialsAuthorizationProviderAuthorizationProvider(
        ) {
      return LccModule.Companion.provideClientCredentialsAuthProvider(queryStreamerTokenServiceClientIdString(), queryStreamerTokenServiceClientSecretString(), tokenService());
    }

    private String queryStreamerBasicAuthUsernameString() {
      return LccModule.Companion.provideQueryStreamerUsername(provideGlobalLiveContentConfigProvider.get());
    }

    private String queryStreamerBasicAuthPasswordString() {
      return LccModule.Companion.provideQueryStreamerPassword(provideGlobalLiveContentConfigProvider.get());
    }

    private AuthorizationProvider queryStreamerBasicAuthAuthorizationProviderAuthorizationProvider(
        ) {
      return LccModule.Companion.provideBasicAuthorizationProvider(queryStreamerBasicAuthUsernameString(), queryStreamerBasicAuthPasswordString());
    }

    private AuthorizationProvider queryStreamerAuthProviderAuthorizationProvider() {
      // The auth provider is chosen with the v2 base URL, not with queryStreamerBaseUrlString(),
      // so the two can differ.
      return LccModule_Companion_ProvideQueryStreamerAuthProviderFactory.provideQueryStreamerAuthProvider(queryStreamerV2BaseUrlString(), queryStreamerClientCredentialsAuthorizationProviderAuthorizationProvider(), queryStreamerBasicAuthAuthorizationProviderAuthorizationProvider());
    }

    private HttpLoggingInterceptor queryStreamerLoggingInterceptorHttpLoggingInterceptor() {
      return LccModule.Companion.provideQueryStreamerLoggingInterceptor(isDebuggableBoolean());
    }

    private SharedPreferences installationIdentifierPreferencesSharedPreferences() {
      return PersistenceModule_ProvideInstallationIdentifierPreferencesFactory.provideInstallationIdentifierPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private String installationIdentifierString() {
      // Reads or derives the identifier from its own preferences file on each call; Meta (id 24)
      // is cached, so it is read once for that use.
      return DataModule_ProvideInstallationIdentifierFactory.provideInstallationIdentifier(installationIdentifierPreferencesSharedPreferences());
    }

    private String statisticsDisablerBaseUrlString() {
      return StatisticsModule.Companion.provideStatisticsDisablerBaseUrl(config());
    }

    private BlackListSharedPreferencesStore blackListSharedPreferencesStore() {
      // A new store per call over the cached blacklist preferences; built once because
      // BlackListManager is cached.
      return new BlackListSharedPreferencesStore(provideBlackListPreferencesProvider.get());
    }

    private String versionServiceBaseUrlString() {
      return UpdateModule_ProvideVersionServiceBaseUrlFactory.provideVersionServiceBaseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private VersionStore versionStore() {
      return new VersionStore(provideVersionStorePreferencesProvider.get());
    }

    private VersionRepository versionRepository() {
      // A new repository per call combining the package name, the cached VersionService and a
      // fresh VersionStore; UpdateManager is cached, so this runs once there.
      return new VersionRepository(packageName(), provideVersionServiceProvider.get(), versionStore());
    }

    private Map<MobileServicesProvider, MapViewHolderFactory> mapOfMobileServicesProviderAndMapViewHolderFactory(
        ) {
      // One entry keyed GOOGLE mapping to the cached GoogleMapsViewHolderFactory; id 46 selects
      // from it.
      return Collections.<MobileServicesProvider, MapViewHolderFactory>singletonMap(MobileServicesProvider.GOOGLE, googleMapsViewHolderFactoryProvider.get());
    }

    private PropertyObjectParser globalPropertyObjectParserPropertyObjectParser() {
      // A new parser per call from the UI config; used when BookmarksSyncManager is first built.
      return LcuiCommonModule_ProvideGlobalPropertyObjectParserFactory.provideGlobalPropertyObjectParser(provideGlobalLiveContentUiConfigProvider.get());
    }

    private Retrofit retrofit() {
      // Retrofit is built anew on every call with the shared Gson, so each KtShowsViewModel from
      // id 49 gets a new Retrofit, ProductApi, repository and use case.
      return NetworkModule_ProvideRetrofitFactory.provideRetrofit(provideGsonProvider.get(), NetworkModule_ProvideBaseUrlFactory.provideBaseUrl());
    }

    private ProductApi productApi() {
      return NetworkModule_ProvideApiServiceFactory.provideApiService(retrofit());
    }

    private KtShowsRepository ktShowsRepository() {
      return AppModule_ProvideKtShowsRepositoryFactory.provideKtShowsRepository(productApi());
    }

    private GetKtShowsDataUseCase getKtShowsDataUseCase() {
      return AppModule_ProvideGetKtShowsDataUseCaseFactory.provideGetKtShowsDataUseCase(ktShowsRepository());
    }

    private CoreNotificationListener coreNotificationListener() {
      // A new listener per call, each with its own NotificationIntentFactory; passed to
      // RemoteNotificationRouter when id 50 first runs.
      return new CoreNotificationListener(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), new NotificationIntentFactory());
    }

    private NotificationBroadcastReceiver injectNotificationBroadcastReceiver2(
        NotificationBroadcastReceiver instance) {
      // Same cached handler map as MainActivity receives.
      NotificationBroadcastReceiver_MembersInjector.injectNotificationHandlers(instance, provideNotificationHandlersProvider.get());
      return instance;
    }

    /**
     * Central id switch for the singleton component; every provider field except
     * provideKtShowsViewModelProvider wraps one of these in a caching layer.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids run from 0 to 51, one per cached binding; an id missing from this switch throws
        // AssertionError.
        switch (id) {
          case 0: // se.obnetor.livecontentui.config.LiveContentUIConfig 
          // UI config depends on the ConfigManager (id 1), so the first request for UI config also
          // creates the ConfigManager.
          return (T) LcuiCommonModule_ProvideGlobalLiveContentUiConfigFactory.provideGlobalLiveContentUiConfig(singletonCImpl.provideConfigManagerProvider.get());

          case 1: // se.obnetor.frtutilities.ConfigManager 
          // Built from the application Context alone, with no other graph dependency, which makes
          // it the leaf that the config-driven bindings start from.
          return (T) UtilitiesModule_ProvideConfigManagerFactory.provideConfigManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // se.obnetor.livecontentui.sharing.SharingService 
          return (T) LcuiModule_ProvideSharingServiceFactory.provideSharingService(singletonCImpl.provideSharingOkHttpClientProvider.get());

          case 3: // okhttp3.OkHttpClient 
          // Derives the sharing client from the base client (id 4) plus a logging interceptor
          // whose setup takes the debuggable flag.
          return (T) LcuiModule_ProvideSharingOkHttpClientFactory.provideSharingOkHttpClient(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.sharingLoggingInterceptorHttpLoggingInterceptor());

          case 4: // okhttp3.OkHttpClient 
          // The base client takes no inputs, so creating it never pulls in other bindings.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          case 5: // se.obnetor.frt.remotenotification.PushRegistrationManager 
          // Receives the one-entry provider map, so first use creates the Firebase manager (id 6),
          // its RegistrationService (id 7) and push OkHttpClient (id 8) in turn.
          return (T) RemoteNotificationModule_ProvidePushRegistrationManagerFactory.providePushRegistrationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.mapOfMobileServicesProviderAndPushRegistrationManager());

          case 6: // se.obnetor.iap.push.google.FirebasePushRegistrationManager 
          // Push config is derived from the ConfigManager on this call only; the result is then
          // cached by the DoubleCheck around id 6.
          return (T) new FirebasePushRegistrationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.firebasePushConfig(), singletonCImpl.providePushRegistrationServiceProvider.get());

          case 7: // se.obnetor.iap.push.google.api.RegistrationService 
          return (T) PushModule_Companion_ProvidePushRegistrationServiceFactory.providePushRegistrationService(singletonCImpl.providePushRegistrationOkHttpClientProvider.get());

          case 8: // okhttp3.OkHttpClient 
          return (T) PushModule_Companion_ProvidePushRegistrationOkHttpClientFactory.providePushRegistrationOkHttpClient(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.pushRegistrationLoggingInterceptorHttpLoggingInterceptor());

          case 9: // com.zalvetix.mobile.migration.MigrationRunner 
          // First use builds a long chain: migrationGuard(), the app scope (id 10), the IO
          // dispatcher, and the migrations map, which through ConceptExistsCommandFactory creates
          // the OpenContentService (id 12) with its auth providers, TokenService and
          // OkHttpClients.
          return (T) new MigrationRunner(singletonCImpl.migrationGuard(), singletonCImpl.provideApplicationCoroutineScopeProvider.get(), CoroutinesModule_ProvideIoDispatcherFactory.provideIoDispatcher(), singletonCImpl.mapOfIntegerAndSetOfMigration());

          case 10: // kotlinx.coroutines.CoroutineScope 
          // The application scope runs on the default dispatcher, while MigrationRunner also
          // receives a separate IO dispatcher.
          return (T) CoroutinesModule_ProvideApplicationCoroutineScopeFactory.provideApplicationCoroutineScope(CoroutinesModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher());

          case 11: // com.google.gson.Gson 
          return (T) CoreModule_Companion_ProvideGsonFactory.provideGson();

          case 12: // se.obnetor.livecontentmanager.query.lcc.opencontent.OpenContentService 
          // Uses OpenContentModule's client (id 15), not the LccModule one (id 23); also creates a
          // new network availability manager and auth provider for this one construction.
          return (T) OpenContentModule_ProvideOpenContentServiceFactory.provideOpenContentService(singletonCImpl.openContentBaseUrlString(), singletonCImpl.openContentCacheDirFile(), singletonCImpl.androidNetworkAvailabilityManager(), singletonCImpl.openContentAuthProviderAuthorizationProvider(), singletonCImpl.provideQueryStreamerOkHttpClientProvider.get());

          case 13: // se.obnetor.livecontentmanager.config.LiveContentConfig 
          return (T) LcmModule_ProvideGlobalLiveContentConfigFactory.provideGlobalLiveContentConfig(singletonCImpl.provideConfigManagerProvider.get());

          case 14: // okhttp3.OkHttpClient 
          // The token client uses the shared logging interceptor from NetworkModule rather than
          // one chosen from the debuggable flag.
          return (T) AuthModule_ProvideTokenServiceOkHttpClientFactory.provideTokenServiceOkHttpClient(singletonCImpl.provideOkHttpClientProvider.get(), NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor());

          case 15: // okhttp3.OkHttpClient 
          return (T) OpenContentModule_ProvideQueryStreamerOkHttpClientFactory.provideQueryStreamerOkHttpClient(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.openContentLoggingInterceptorHttpLoggingInterceptor());

          case 16: // se.obnetor.livecontentui.LiveContentStreamProvider 
          // Top of the stream chain: ids 16 → 17 → 18, and 18 pulls in 12 and 19, which pulls in
          // 20, 22 and 24.
          return (T) new LiveContentStreamProvider(singletonCImpl.streamProvider.get());

          case 17: // se.obnetor.livecontentmanager.stream.StreamProvider 
          // A new AndroidRunnableHandlerFactory is passed in, but this runs once because id 17 is
          // cached.
          return (T) new StreamProvider(singletonCImpl.lCCQueryManagerProvider.get(), new AndroidRunnableHandlerFactory());

          case 18: // se.obnetor.livecontentmanager.query.lcc.LCCQueryManager 
          // The query manager combines the OpenContentService and the query streamer manager;
          // SubscriptionManager, StreamNotificationFilter, the settings handler and
          // DataSourceProvider all reuse this one instance.
          return (T) new LCCQueryManager(singletonCImpl.provideOpenContentServiceProvider.get(), singletonCImpl.queryStreamerManagerProvider.get());

          case 19: // se.obnetor.livecontentmanager.query.lcc.querystreamer.QueryStreamerManager 
          // Needs the infocaster connection, query streamer service and Meta; each is cached, so
          // the connection is shared with BroadcastObjectChangeManager (id 31).
          return (T) new QueryStreamerManager(singletonCImpl.provideInfocasterConnectionProvider.get(), singletonCImpl.provideQueryStreamerServiceProvider.get(), singletonCImpl.metaProvider.get());

          case 20: // se.obnetor.livecontentmanager.query.lcc.infocaster.InfocasterConnection 
          // URL and broadcast id come from the cached LiveContentConfig; the client is LccModule's
          // infocaster client (id 21).
          return (T) LccModule_Companion_ProvideInfocasterConnectionFactory.provideInfocasterConnection(singletonCImpl.infocasterUrlString(), singletonCImpl.infocasterEventNotifierBroadcastIdString(), singletonCImpl.provideInfocasterOkHttpClientProvider.get());

          case 21: // okhttp3.OkHttpClient 
          return (T) LccModule_Companion_ProvideInfocasterOkHttpClientFactory.provideInfocasterOkHttpClient(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.infocasterLoggingInterceptorHttpLoggingInterceptor());

          case 22: // se.obnetor.livecontentmanager.query.lcc.querystreamer.QueryStreamerService 
          // Base URL and auth provider are computed freshly here from config, with the LccModule
          // query streamer client (id 23).
          return (T) LccModule_Companion_ProvideQueryStreamerServiceFactory.provideQueryStreamerService(singletonCImpl.queryStreamerBaseUrlString(), singletonCImpl.queryStreamerAuthProviderAuthorizationProvider(), singletonCImpl.provideQueryStreamerOkHttpClientProvider2.get());

          case 23: // okhttp3.OkHttpClient 
          return (T) LccModule_Companion_ProvideQueryStreamerOkHttpClientFactory.provideQueryStreamerOkHttpClient(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.queryStreamerLoggingInterceptorHttpLoggingInterceptor());

          case 24: // se.obnetor.livecontentmanager.query.lcc.querystreamer.Meta 
          // Package name, version name and installation identifier are captured once when Meta is
          // first built and stay fixed afterwards, as id 24 is cached.
          return (T) new Meta(singletonCImpl.packageName(), singletonCImpl.versionName(), singletonCImpl.installationIdentifierString());

          case 25: // se.obnetor.livecontentui.di.ContentListNotificationListenerFactory 
          // Anonymous factory: each create call gives a new listener for the given module
          // identifier with its own NotificationIntentFactory and the application Context.
          return (T) new ContentListNotificationListenerFactory() {
            @Override
            public ContentListNotificationListener create(String moduleIdentifier) {
              return new ContentListNotificationListener(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new NotificationIntentFactory(), moduleIdentifier);
            }
          };

          case 26: // se.obnetor.streamviewer.di.SubscriptionManagerFactory 
          return (T) new SubscriptionManagerFactory() {
            @Override
            public SubscriptionManager create(FollowConfig config) {
              // A new SubscriptionManager per create call, sharing the cached push registration
              // manager and query manager with the caller's FollowConfig.
              return new SubscriptionManager(singletonCImpl.providePushRegistrationManagerProvider.get(), singletonCImpl.lCCQueryManagerProvider.get(), config);
            }
          };

          case 27: // se.obnetor.streamviewer.di.StreamNotificationFilterFactory 
          return (T) new StreamNotificationFilterFactory() {
            @Override
            public StreamNotificationFilter create(FollowConfig followConfig) {
              // A new filter per call built around the shared LCCQueryManager.
              return new StreamNotificationFilter(singletonCImpl.lCCQueryManagerProvider.get(), followConfig);
            }
          };

          case 28: // se.obnetor.streamviewer.di.StreamNotificationListenerFactory 
          return (T) new StreamNotificationListenerFactory() {
            @Override
            public StreamNotificationListener create(String moduleIdentifier) {
              return new StreamNotificationListener(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new NotificationIntentFactory(), moduleIdentifier);
            }
          };

          case 29: // se.obnetor.streamviewer.di.StreamNotificationSettingsHandlerFactory 
          return (T) new StreamNotificationSettingsHandlerFactory() {
            @Override
            public StreamNotificationSettingsHandler create(Activity activity,
                String moduleIdentifier, Subscription subscription) {
              // Mixes shared singletons with the caller's activity, module identifier and
              // subscription; the handler keeps the activity it is given, so its lifetime is tied
              // to that activity's use.
              return new StreamNotificationSettingsHandler(singletonCImpl.providePushRegistrationManagerProvider.get(), singletonCImpl.lCCQueryManagerProvider.get(), singletonCImpl.subscriptionManagerFactoryProvider.get(), activity, moduleIdentifier, subscription);
            }
          };

          case 30: // se.obnetor.livecontentui.di.DataSourceProviderFactory 
          return (T) new DataSourceProviderFactory() {
            @Override
            public DataSourceProvider create(SectionedLiveContentUIConfig liveContentUIConfig) {
              // Each DataSourceProvider shares the cached change manager and query manager but
              // gets its own section config.
              return new DataSourceProvider(singletonCImpl.broadcastObjectChangeManagerProvider.get(), singletonCImpl.lCCQueryManagerProvider.get(), liveContentUIConfig);
            }
          };

          case 31: // se.obnetor.livecontentmanager.query.lcc.BroadcastObjectChangeManager 
          // Built over the same cached infocaster connection used by QueryStreamerManager, so both
          // react to one connection.
          return (T) BroadcastObjectChangeManager_Factory.newInstance(singletonCImpl.provideInfocasterConnectionProvider.get());

          case 32: // java.util.Map<java.lang.String,se.obnetor.frt.remotenotification.notification.OnNotificationInteractionHandler> 
          // The handler map and the listener register (id 51) are built from the same cached
          // module integration list (id 33).
          return (T) RemoteNotificationModule_ProvideNotificationHandlersFactory.provideNotificationHandlers(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideModuleIntegrationsProvider.get());

          case 33: // java.util.List<se.obnetor.frt.moduleinterface.ModuleIntegration> 
          // Integrations are derived from the application Context and cached, so they are computed
          // once per component.
          return (T) CoreModule_Companion_ProvideModuleIntegrationsFactory.provideModuleIntegrations(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34: // se.obnetor.frt.statistics.blacklist.BlackListManager 
          // Creating the manager pulls in the backend (id 35), whose base URL comes from a fresh
          // StatisticsConfig, plus a new preferences store and the current package name and
          // version code.
          return (T) new BlackListManager(singletonCImpl.provideBlackListBackendProvider.get(), singletonCImpl.blackListSharedPreferencesStore(), singletonCImpl.packageName(), singletonCImpl.versionCode());

          case 35: // se.obnetor.frt.statistics.blacklist.BlackListBackend 
          return (T) StatisticsModule_Companion_ProvideBlackListBackendFactory.provideBlackListBackend(singletonCImpl.statisticsDisablerBaseUrlString(), singletonCImpl.provideBlackListOkHttpClientProvider.get());

          case 36: // okhttp3.OkHttpClient 
          // Uses the shared NetworkModule logging interceptor rather than a debuggable-dependent
          // one, like the token and version clients.
          return (T) StatisticsModule_Companion_ProvideBlackListOkHttpClientFactory.provideBlackListOkHttpClient(singletonCImpl.provideOkHttpClientProvider.get(), NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor());

          case 37: // android.content.SharedPreferences 
          return (T) StatisticsModule_Companion_ProvideBlackListPreferencesFactory.provideBlackListPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 38: // se.obnetor.iap.update.UpdateManager 
          // Version code is read at construction and held by the cached UpdateManager; the
          // repository created here is the only one the manager receives.
          return (T) new UpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.versionCode(), singletonCImpl.versionRepository(), singletonCImpl.provideDefaultSharedPreferencesProvider.get());

          case 39: // se.obnetor.iap.update.version.VersionService 
          // The version base URL comes from the application Context, not from the ConfigManager.
          return (T) UpdateModule_ProvideVersionServiceFactory.provideVersionService(singletonCImpl.versionServiceBaseUrlString(), singletonCImpl.provideVersionStoreOkHttpClientProvider.get());

          case 40: // okhttp3.OkHttpClient 
          return (T) UpdateModule_ProvideVersionStoreOkHttpClientFactory.provideVersionStoreOkHttpClient(singletonCImpl.provideOkHttpClientProvider.get(), NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor());

          case 41: // android.content.SharedPreferences 
          return (T) UpdateModule_ProvideVersionStorePreferencesFactory.provideVersionStorePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 42: // android.content.SharedPreferences 
          // Default preferences are cached once and shared by UpdateManager, UpdateActivity and
          // RemoteNotificationRouter.
          return (T) PersistenceModule_ProvideDefaultSharedPreferencesFactory.provideDefaultSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 43: // se.obnetor.streamviewer.di.PropertyObjectFollowItemViewFactoryFactory 
          // Each create call makes a new follow item view factory for the template, sharing the
          // settings handler factory and ConfigManager.
          return (T) new PropertyObjectFollowItemViewFactoryFactory() {
            @Override
            public PropertyObjectFollowItemViewFactory create(String template) {
              return new PropertyObjectFollowItemViewFactory(singletonCImpl.streamNotificationSettingsHandlerFactoryProvider.get(), singletonCImpl.provideConfigManagerProvider.get(), template);
            }
          };

          case 44: // se.obnetor.iap.articleview.extensions.ifragasatt.api.IfragasattApiProvider 
          return (T) new IfragasattApiProvider(singletonCImpl.provideOkHttpClientProvider.get());

          case 45: // se.obnetor.iap.articleview.item.DefaultItemViewFactoryProvider 
          return (T) new DefaultItemViewFactoryProvider(singletonCImpl.provideMapViewHolderFactoryProvider.get());

          case 46: // se.obnetor.iap.map.MapViewHolderFactory 
          // Receives the one-entry map, so first use also creates the GoogleMapsViewHolderFactory
          // (id 47).
          return (T) ArticleModule_ProvideMapViewHolderFactoryFactory.provideMapViewHolderFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.mapOfMobileServicesProviderAndMapViewHolderFactory());

          case 47: // se.obnetor.iap.map.google.GoogleMapsViewHolderFactory 
          return (T) new GoogleMapsViewHolderFactory();

          case 48: // se.obnetor.livecontentui.bookmark.sync.BookmarksSyncManager 
          // The sync manager reuses the cached OpenContentService and UI config, and takes a new
          // PropertyObjectParser built for this construction.
          return (T) new BookmarksSyncManager(singletonCImpl.provideOpenContentServiceProvider.get(), singletonCImpl.provideGlobalLiveContentUiConfigProvider.get(), singletonCImpl.globalPropertyObjectParserPropertyObjectParser());

          case 49: // se.obnetor.frt.ui.fragment.KtShowsViewModel 
          // Builds the whole use case chain again on each call, as id 49 is not cached.
          return (T) AppModule_ProvideKtShowsViewModelFactory.provideKtShowsViewModel(singletonCImpl.getKtShowsDataUseCase());

          case 50: // se.obnetor.frt.remotenotification.RemoteNotificationRouter 
          // Router shares the default preferences with the update code, takes the cached listener
          // register, and gets a new core listener and a new CoreNotificationFilter.
          return (T) new RemoteNotificationRouter(singletonCImpl.provideDefaultSharedPreferencesProvider.get(), singletonCImpl.provideDefaultListenerWithFiltersRegisterProvider.get(), singletonCImpl.coreNotificationListener(), new CoreNotificationFilter());

          case 51: // java.util.LinkedHashMap<se.obnetor.frt.remotenotification.OnRemoteNotificationListener,java.util.Set<se.obnetor.frt.remotenotification.NotificationFilter>> 
          // A LinkedHashMap keeps insertion order, so listeners are registered in the order the
          // module integrations produce them.
          return (T) RemoteNotificationModule_ProvideDefaultListenerWithFiltersRegisterFactory.provideDefaultListenerWithFiltersRegister(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideModuleIntegrationsProvider.get());

          // Reached only when an id is used in initialize() but has no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
