/*
 * Stand-in for Fast Android Networking's request and its builders: a GET with query parameters,
 * a POST with form-encoded body parameters or a multipart POST, run by OkHttp off the main thread, its outcome handed to the listener on
 * the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {

    private static final OkHttpClient client = new OkHttpClient();

    private final Request.Builder request;
    private final RequestBody body;
    private UploadProgressListener uploadProgressListener;

    private ANRequest(Request.Builder request, RequestBody body) {
        this.request = request;
        this.body = body;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        if (body != null) {
            request.post(uploadProgressListener == null ? body : new CountingBody(body, uploadProgressListener, mainThread));
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final ANError error = new ANError(e);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String text = response.body().string();
                JSONObject json = null;
                if (response.isSuccessful()) {
                    try {
                        json = new JSONObject(text);
                    } catch (JSONException e) {
                        json = null;
                    }
                }
                final JSONObject result = json;
                final ANError error = json == null ? new ANError(text, response) : null;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.onResponse(result);
                        } else {
                            listener.onError(error);
                        }
                    }
                });
            }
        });
    }

    public static class GetRequestBuilder {
        private final HttpUrl.Builder url;
        private Object tag;

        public GetRequestBuilder(String url) {
            this.url = HttpUrl.get(url).newBuilder();
        }

        public GetRequestBuilder addQueryParameter(String name, String value) {
            url.addQueryParameter(name, value);
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url.build()).tag(tag), null);
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private final FormBody.Builder form = new FormBody.Builder();
        private Object tag;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(String name, String value) {
            if (value != null) {
                form.add(name, value);
            }
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).tag(tag), form.build());
        }
    }

    public static class MultiPartBuilder {
        private final String url;
        private final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private Object tag;

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartFile(String name, File file) {
            if (file != null) {
                parts.addFormDataPart(name, file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")));
            }
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String name, String value) {
            if (value != null) {
                parts.addFormDataPart(name, value);
            }
            return this;
        }

        public MultiPartBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public MultiPartBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).tag(tag), parts.build());
        }
    }

    /**
     * Reports the bytes written so far against the body's length as OkHttp sends it.
     */
    private static class CountingBody extends RequestBody {
        private final RequestBody body;
        private final UploadProgressListener listener;
        private final Handler mainThread;

        CountingBody(RequestBody body, UploadProgressListener listener, Handler mainThread) {
            this.body = body;
            this.listener = listener;
            this.mainThread = mainThread;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long sent = written;
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(sent, total);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
