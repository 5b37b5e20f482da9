/*
 * Combines static helpers that assemble a Retrofit CdnService with an instance check of whether a
 * store is open now. The service path runs createCdnService, which sets an https base URL from the
 * config host, then configureRetrofit, which attaches an OkHttp client from createHttpClient, a
 * string converter, a Gson converter from createGson and the RxJava call adapter. isOpenNow reads
 * the weekday flags and the start and end times of the O2OLBSGeoModel given to the constructor,
 * against the device clock and default time zone.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.retrofit.apiservice.CdnService;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class StoreBusinessHours {

    /**
     * Null when built with the no-argument constructor; isOpenNow needs it set before it is
     * called.
     */
    public O2OLBSGeoModel geoModel;

    public StoreBusinessHours() {}

    public static CdnService createCdnService(
        CdnConfig appConfig,
        Interceptor appInterceptor,
        Interceptor networkInterceptor) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl("https://" + appConfig.cdnServerHostName);
        retrofitBuilder = configureRetrofit(retrofitBuilder, appConfig, appInterceptor, networkInterceptor);
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(CdnService.class);
    }

    public static Retrofit.Builder configureRetrofit(Retrofit.Builder retrofitBuilder,
                                                     CdnConfig appConfig,
                                                     Interceptor appInterceptor,
                                                     Interceptor networkInterceptor) {

        // Retrofit asks converter factories in the order they were added, so
        // StringConverterFactory gets the first chance at each type and Gson handles what it
        // declines.
        return retrofitBuilder
            .client(createHttpClient(appConfig, appInterceptor, networkInterceptor))
            .addConverterFactory(new StringConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    private static OkHttpClient createHttpClient(CdnConfig appConfig,
                                                     Interceptor appInterceptor,
                                                     Interceptor networkInterceptor) {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

        if (true == appConfig.overrideHostNameVerify) {
            okHttpClient.hostnameVerifier(new AllowAllHostnameVerifier());
        }

        try {
            // Only when sslEnabled is false is an SSLContext built on the platform default trust
            // managers, selected by the null KeyStore, and handed to OkHttp with the first trust
            // manager as the X509TrustManager. If a security lookup fails, the stack trace is
            // printed and the builder keeps OkHttp's own socket factory.
            if (false == appConfig.sslEnabled) {
                TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
                // Create an ssl socket factory with the platform's default trust managers
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                okHttpClient.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            }
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // networkInterceptor is optional and skipped when null.
        if (networkInterceptor != null) {
            okHttpClient.addNetworkInterceptor(networkInterceptor);
        }

        // Application interceptors run in the order added, so appInterceptor sees each call before
        // the logging interceptor.
        okHttpClient.addInterceptor(appInterceptor);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor log nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpClient.addInterceptor(loggingInterceptor);

        return okHttpClient.build();
    }

    private static Gson createGson() {
        // The same TorlanixDate type gets both a deserializer and a serializer. serializeNulls
        // writes null fields out instead of leaving them out.
        return new GsonBuilder().registerTypeAdapter(TorlanixDate.class, new TorlanixDateDeserializer())
            .registerTypeAdapter(TorlanixDate.class, new TorlanixDateSerializer()).serializeNulls()
            .create();
    }

    public StoreBusinessHours(O2OLBSGeoModel model) {
        geoModel = model;
    }

    /**
     * Checks whether the store is open now.
     *
     * @return yes or no
     */
    public boolean isOpenNow(){

        boolean openDay = false;
        boolean openHrs = false;

        O2OLBSGeoModel model = geoModel;

        //get day of the week in Calendar
        Calendar cal=Calendar.getInstance();
        // DAY_OF_WEEK picks the matching weekday flag from the model; the day counts as open only
        // when that flag's value is exactly 1.
        switch (cal.get(Calendar.DAY_OF_WEEK)){
            case Calendar.SUNDAY:
                openDay = (model.getSun().intValue()) == 1;
                break;
            case Calendar.MONDAY:
                openDay = (model.getMon().intValue()) == 1;
                break;
            case Calendar.TUESDAY:
                openDay = (model.getTue().intValue()) == 1;
                break;
            case Calendar.WEDNESDAY:
                openDay = (model.getWed().intValue()) == 1;
                break;
            case Calendar.THURSDAY:
                openDay = (model.getThu().intValue()) == 1;
                break;
            case Calendar.FRIDAY:
                openDay = (model.getFri().intValue()) == 1;
                break;
            case Calendar.SATURDAY:
                openDay = (model.getSat().intValue()) == 1;
                break;
        }

        if ( openDay ) {

            //get Date & time format
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

            //get current date & time in Calendar
            Calendar today = Calendar.getInstance();

            // Start and end are built from today's year, month and day plus the model's time
            // string and parsed with yyyy/MM/dd HH:mm:ss, with +1 because Calendar.MONTH is
            // zero-based. The time strings must carry hours, minutes and seconds, or parse throws
            // and the store reads as closed.
            try {
                //get service StartTime in Date
                String str = String.valueOf(today.get(Calendar.YEAR)) + '/'
                    + String.valueOf(today.get(Calendar.MONTH) + 1) + '/'
                    + String.valueOf(today.get(Calendar.DAY_OF_MONTH)) + ' '
                    + model.getStartTime();
                Date start = formatter.parse(str);

                //get service EndTime in Date
                String str2 = String.valueOf(today.get(Calendar.YEAR)) + '/'
                    + String.valueOf(today.get(Calendar.MONTH) + 1) + '/'
                    + String.valueOf(today.get(Calendar.DAY_OF_MONTH)) + ' '
                    + model.getEndTime();
                Date end = formatter.parse(str2);

                //get Current time in Date
                Date now = new Date(System.currentTimeMillis());

                //Converter Date to long and camparing time.
                boolean isInside=
                    (now.getTime() >= start.getTime()) && (now.getTime() <= end.getTime());

                // Both bounds are inclusive and fall on today's date, e.g. start 09:00:00, end
                // 18:00:00 and a clock at exactly 18:00:00 counts as open.
                if(isInside) {
                    openHrs = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Open requires both the weekday flag and the time window.
        if (openDay && openHrs) {
            AppHelper.noOp();
            return true;
        } else {
            AppHelper.noOp();
            return false;
        }
    }
}
