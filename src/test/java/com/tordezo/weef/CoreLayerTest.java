package com.tordezo.weef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tordezo.baselib.event.LoginMessageEvent;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/** The core layer the jobs rest on: BaseObserver's dispatch of each status and failure. */
@RunWith(RobolectricTestRunner.class)
public class CoreLayerTest {

    private final List<Integer> loginEvents = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginMessageEvent event) {
        loginEvents.add(event.getFlag());
    }

    @Before
    public void setUp() throws Exception {
        TestUtil.fresh();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void baseObserverDispatchesEachStatus() {
        Recorder r = new Recorder();
        Observable.just(response(200)).subscribe(r);
        assertEquals(1, r.successes);

        for (int status : new int[]{40101, 40102, 40103}) {
            Observable.just(response(status)).subscribe(r);
        }
        assertEquals(Arrays.asList(40101, 40102, 40103), loginEvents);
        assertTrue(r.errors.isEmpty());

        Observable.just(response(10013)).subscribe(r);
        assertEquals(Arrays.asList(10013), r.errors);

        // 401: the body's status decides the login event
        Observable.<BaseResponse>error(http(401, "{\"status\":40102,\"message\":\"illegal\"}")).subscribe(r);
        assertEquals(40102, (int) loginEvents.get(3));
        // 500: onError(500) and a login event with 500
        Observable.<BaseResponse>error(http(500, "oops")).subscribe(r);
        assertEquals(500, (int) r.errors.get(1));
        assertEquals(500, (int) loginEvents.get(4));
        // other HTTP codes and network failures
        Observable.<BaseResponse>error(http(404, "")).subscribe(r);
        Observable.<BaseResponse>error(new ConnectException("Failed to connect to host")).subscribe(r);
        assertEquals(Arrays.asList(10013, 500, -1000, 9999), r.errors);
        assertEquals(1, r.successes);
    }

    private static BaseResponse response(int status) {
        return com.tordezo.baselib.persistence.roomUtil.GsonHelper.toObject(
                "{\"status\":" + status + ",\"message\":\"m\"}", BaseResponse.class);
    }

    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    static class Recorder extends BaseObserver<BaseResponse> {
        int successes;
        final List<Integer> errors = new ArrayList<>();

        @Override
        public void onBegin() {
        }

        @Override
        public void onSuccess(BaseResponse response) {
            successes++;
        }

        @Override
        public void onError(int code, String msg) {
            errors.add(code);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public String setTag() {
            return null;
        }
    }
}
