/*
 * Adapts Retrofit calls into ApiCall objects that sort each outcome into its own ApiCallback
 * method. The Factory is registered with Retrofit and, for methods returning ApiCall<T>, wraps
 * each Call together with Retrofit's callback executor. enqueue then routes responses by status
 * code and failures by exception type, and every callback passes through deliver.
 * enqueueWithFreshTokens first runs the token refresh through the stored AuthState and sends the
 * request only if that succeeds.
 */
package nl.vi.shared.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;

import nl.vi.shared.helper.AuthHelper;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Turns a Retrofit Call into an ApiCall: each response code group reaches its own ApiCallback
 * method, on the Retrofit callback executor (the main thread when Retrofit has none).
 */
public class CallHandlingAdapter<T> implements ApiCall<T> {

    /**
     * The wrapped Retrofit call, which can run only once; clone wraps a fresh copy of it.
     */
    private final Call<T> mCall;
    /**
     * May be null when Retrofit has no callback executor, in which case deliver posts to the main
     * looper.
     */
    private final Executor mCallbackExecutor;

    CallHandlingAdapter(Call<T> call, Executor callbackExecutor) {
        mCall = call;
        mCallbackExecutor = callbackExecutor;
    }

    @Override
    public ApiCall<T> clone() {
        // The copy can be enqueued even if this one already was, and it keeps the same delivery
        // executor.
        return new CallHandlingAdapter<>(mCall.clone(), mCallbackExecutor);
    }

    @Override
    public void enqueue(final ApiCallback<T> callback) {
        mCall.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                deliver(() -> {
                    int code = response.code();
                    // The order matters because 401 is taken out before the general 4xx branch:
                    // 200 goes to success, 401 to unauthenticated, 404 to clientError and 503 to
                    // serverError. Any other code, such as a 3xx like 304, goes to
                    // unexpectedError.
                    if (code >= 200 && code < 300) {
                        callback.success(response);
                    } else if (code == 401) {
                        callback.unauthenticated(response);
                    } else if (code >= 400 && code < 500) {
                        callback.clientError(response);
                    } else if (code >= 500 && code < 600) {
                        callback.serverError(response);
                    } else {
                        callback.unexpectedError(new RuntimeException("Unexpected response " + response));
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                deliver(() -> {
                    // Network-level failures, including socket timeouts since they are
                    // IOExceptions, go to networkError; any other throwable goes to
                    // unexpectedError.
                    if (t instanceof IOException) {
                        callback.networkError((IOException) t);
                    } else {
                        callback.unexpectedError(t);
                    }
                });
            }
        });
    }

    /**
     * Refreshes the stored tokens first when they have expired (KeycloakInterceptor reads them
     * from the stored state), then sends the request.
     */
    @Override
    public void enqueueWithFreshTokens(AuthorizationService authService, final ApiCallback<T> callback) {
        final AuthState authState = AuthHelper.getAuthState();
        authState.performActionWithFreshTokens(authService, (accessToken, idToken, ex) -> {
            // If the refresh fails, the request is never sent and the only callback is
            // unexpectedError.
            if (ex != null) {
                callback.unexpectedError(ex);
                return;
            }
            // The state is stored back even when no refresh was needed and before enqueue, so the
            // request reads the current tokens.
            AuthHelper.setAuthState(authState);
            enqueue(callback);
        });
    }

    @Override
    public void cancel() {
        mCall.cancel();
    }

    /**
     * Makes callbacks run on the callback executor rather than on the thread the HTTP call
     * completed on.
     */
    private void deliver(Runnable runnable) {
        if (mCallbackExecutor != null) {
            mCallbackExecutor.execute(runnable);
        } else {
            // A new Handler on the main looper is created for each delivery, and nothing is kept
            // between calls.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static class Factory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit that this factory does not handle the type, so
            // Retrofit tries its other adapters.
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            // A raw ApiCall gives no response type, so this fails as soon as Retrofit builds the
            // adapter for that method.
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("ApiCall must have a generic type, e.g. ApiCall<ResponseBody>");
            }
            // ApiCall<ResponseBody> yields ResponseBody; a wildcard such as ApiCall<? extends
            // ResponseBody> yields its upper bound.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Read once per adapted method and shared by every call it wraps.
            final Executor callbackExecutor = retrofit.callbackExecutor();
            return new CallAdapter<Object, ApiCall<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ApiCall<?> adapt(Call<Object> call) {
                    return new CallHandlingAdapter<>(call, callbackExecutor);
                }
            };
        }
    }
}
