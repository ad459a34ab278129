/*
 * Sets up the app's REST access: one Retrofit instance over one OkHttp client, plus one typed
 * service object per API area, all built in the constructor and handed out by the accessor
 * methods. The constructor resolves the base URL and builds the HTTP client with upload-progress
 * tracking and a login-aware Authorization header. It then configures Retrofit with RxJava call
 * adapting and the app's JSON converter. Last, it creates every service through create(). The
 * order matters: create() reads mRetrofit, so that field must be assigned before the first service
 * is created.
 */
package com.meldavik.kusdom.network;

import android.content.Context;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.network.conver.KusdomConverterFactory;
import com.meldavik.kusdom.network.service.AccountService;
import com.meldavik.kusdom.network.service.AddressService;
import com.meldavik.kusdom.network.service.BusinessService;
import com.meldavik.kusdom.network.service.CheckoutService;
import com.meldavik.kusdom.network.service.CommonService;
import com.meldavik.kusdom.network.service.CreateService;
import com.meldavik.kusdom.network.service.DesignService;
import com.meldavik.kusdom.network.service.InformationService;
import com.meldavik.kusdom.network.service.KShopManageService;
import com.meldavik.kusdom.network.service.KshopService;
import com.meldavik.kusdom.network.service.KusdomIndexService;
import com.meldavik.kusdom.network.service.MarketService;
import com.meldavik.kusdom.network.service.MyshopService;
import com.meldavik.kusdom.network.service.OrderService;
import com.meldavik.kusdom.network.service.ProductService;
import com.meldavik.kusdom.network.service.TokenService;

import java.io.IOException;
import java.lang.reflect.Proxy;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * <blockquote><pre>
 * 接口客户端：每个服务都是 Retrofit 代理，外面包一层 ResponseErrorProxy
 * 服务器地址取字符串资源 api_base_url，系统属性 kusdom.api 可覆盖
 * </pre></blockquote>
 */
public class RestApiClient {

    /**
     * Shared by every service, so all of them use the same base URL, HTTP client, call adapter and
     * converter.
     */
    private final Retrofit mRetrofit;

    /**
     * Each service is created once in the constructor; being final, it cannot be swapped later,
     * and every accessor returns this same instance.
     */
    private final AccountService mAccountService;
    private final AddressService mAddressService;
    private final BusinessService mBusinessService;
    private final CheckoutService mCheckoutService;
    private final CommonService mCommonService;
    private final CreateService mCreateService;
    private final DesignService mDesignService;
    private final InformationService mInformationService;
    private final KShopManageService mKShopManageService;
    private final KshopService mKshopService;
    private final KusdomIndexService mKusdomIndexService;
    private final MarketService mMarketService;
    private final MyshopService mMyshopService;
    private final OrderService mOrderService;
    private final ProductService mProductService;
    private final TokenService mTokenService;

    public RestApiClient(Context context) {
        // A non-null kusdom.api system property wins; otherwise the string resource is used.
        // Retrofit rejects a base URL whose path does not end in "/", so either source must keep
        // that form.
        String baseUrl = System.getProperty("kusdom.api", context.getString(R.string.api_base_url));

        // ProgressManager 监听上传进度（DesignNowPreviewActivity）
        // 旧的 REST 接口（users/favorites 等）没有 token 参数：登录后用 Authorization 头带上账号的 token
        OkHttpClient okHttpClient = ProgressManager.getInstance().with(new OkHttpClient.Builder())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Login state is checked on every request rather than when the client is
                        // built, so signing in or out takes effect on the next call without
                        // rebuilding anything. While logged out, the request goes through
                        // untouched.
                        if (!AppHelper.isLoggin()) {
                            return chain.proceed(chain.request());
                        }
                        // header() replaces any Authorization value already on the request. For
                        // example, a token "abc" yields "Authorization: Bearer abc".
                        return chain.proceed(chain.request().newBuilder()
                                .header("Authorization", "Bearer " + AppHelper.getAccountToken()).build());
                    }
                }).build();

        // The RxJava adapter lets service methods declare RxJava return types. The Kusdom
        // converter turns token-invalid bodies into a TokenException.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(KusdomConverterFactory.create(GsonHelper.builderGson()))
                .build();

        // These calls must stay after mRetrofit is assigned: create() calls mRetrofit.create(),
        // which would throw a NullPointerException on an unassigned field.
        mAccountService = create(AccountService.class);
        mAddressService = create(AddressService.class);
        mBusinessService = create(BusinessService.class);
        mCheckoutService = create(CheckoutService.class);
        mCommonService = create(CommonService.class);
        mCreateService = create(CreateService.class);
        mDesignService = create(DesignService.class);
        mInformationService = create(InformationService.class);
        mKShopManageService = create(KShopManageService.class);
        mKshopService = create(KshopService.class);
        mKusdomIndexService = create(KusdomIndexService.class);
        mMarketService = create(MarketService.class);
        mMyshopService = create(MyshopService.class);
        mOrderService = create(OrderService.class);
        mProductService = create(ProductService.class);
        mTokenService = create(TokenService.class);
    }

    /**
     * Wraps Retrofit's implementation of the interface in a second dynamic proxy. Every call on
     * the returned object goes to ResponseErrorProxy, which receives both the Retrofit
     * implementation and this client. The unchecked cast holds because the proxy implements
     * exactly the one interface passed in.
     */
    @SuppressWarnings("unchecked")
    private <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new ResponseErrorProxy(mRetrofit.create(service), this));
    }

    /**
     * Like every accessor below, this returns the instance built in the constructor; no new proxy
     * is made per call.
     */
    public AccountService accountService() {
        return mAccountService;
    }

    public AddressService addressService() {
        return mAddressService;
    }

    public BusinessService businessService() {
        return mBusinessService;
    }

    public CheckoutService checkoutService() {
        return mCheckoutService;
    }

    public CommonService commonService() {
        return mCommonService;
    }

    public CreateService createService() {
        return mCreateService;
    }

    public DesignService designService() {
        return mDesignService;
    }

    public InformationService informationService() {
        return mInformationService;
    }

    public KShopManageService kShopManageService() {
        return mKShopManageService;
    }

    public KshopService kshopService() {
        return mKshopService;
    }

    public KusdomIndexService kusdomIndexService() {
        return mKusdomIndexService;
    }

    public MarketService marketService() {
        return mMarketService;
    }

    public MyshopService myshopService() {
        return mMyshopService;
    }

    public OrderService orderService() {
        return mOrderService;
    }

    public ProductService productService() {
        return mProductService;
    }

    public TokenService tokenService() {
        return mTokenService;
    }
}
