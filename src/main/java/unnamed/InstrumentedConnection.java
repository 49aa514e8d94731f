/*
 * Wraps an HttpURLConnection and forwards each call to it, while recording the request's URL,
 * method, timing, response code, content type and size into a RequestMetrics object using a
 * Firebase Performance Timer. The first call that touches the request stamps the start time once.
 * The first response query stamps the response-initiated time once. Returned streams are wrapped
 * in metered streams that carry the same metrics and timer, so reading continues the measurement.
 * On IOException the failure is passed to MetricsErrors and the same exception is rethrown.
 * equals, hashCode and toString defer to the wrapped connection.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class InstrumentedConnection {
    public static final PerfLogger LOGGER = PerfLogger.getInstance();

    public final HttpURLConnection connection;
    /**
     * -1 means no start has been recorded yet; connect and recordRequestMethod set it once and
     * never reset it.
     */
    public long connectStartTime = -1L;
    /**
     * -1 until getResponseCode or getResponseMessage first records when the response began.
     */
    public long responseStartTime = -1L;
    public final Timer timer;
    public final RequestMetrics metrics;

    public InstrumentedConnection(HttpURLConnection connection,
                        Timer timer,
                        RequestMetrics metrics) {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The URL is captured at construction, so it is recorded even if no other call is made.
        metrics.setUrl(connection.getURL().toString());
    }

    public final void connect() throws IOException {
        // The start is stamped only on the first call, so later calls such as getInputStream do
        // not move it.
        if (this.connectStartTime == -1) {
            Timer timer = this.timer;
            timer.c();
            long connectTime = timer.b;
            this.connectStartTime = connectTime;
            this.metrics.setRequestStartMicros(connectTime);
        }
        try {
            // Failures are logged to the metrics and then rethrown, so callers see the same error
            // as from the plain connection.
            this.connection.connect();
        } catch (IOException e) {
            MetricsErrors.logFailure(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        Object obj;
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        // Reading the response code makes the connection complete the request, so the code is
        // recorded before any content is fetched.
        int responseCode = httpURLConnection.getResponseCode();
        RequestMetrics requestMetrics = this.metrics;
        requestMetrics.setResponseCode(responseCode);
        try {
            obj = httpURLConnection.getContent();
        } catch (IOException e) {
            MetricsErrors.logFailure(timer, requestMetrics, requestMetrics);
            throw e;
        }
        // A stream result is wrapped so its completion is recorded as it is read; any other
        // content object is already fully read, so payload length and completion are recorded and
        // the metric is built here.
        if (obj instanceof InputStream) {
            requestMetrics.setContentType(httpURLConnection.getContentType());
            obj = new MeteredInputStream((InputStream) obj, requestMetrics, timer);
        } else {
            requestMetrics.setContentType(httpURLConnection.getContentType());
            requestMetrics.setPayloadBytes(httpURLConnection.getContentLength());
            requestMetrics.setResponseCompletedMicros(timer.a());
            requestMetrics.build();
        }
        return obj;
    }

    /**
     * Same flow as getContent, but the list of accepted classes is forwarded to
     * getContent(Class[]).
     */
    public final Object getContentWithTypes(Class[] classes) throws IOException {
        Object obj;
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        RequestMetrics requestMetrics = this.metrics;
        requestMetrics.setResponseCode(responseCode);
        try {
            obj = httpURLConnection.getContent(classes);
        } catch (IOException e) {
            MetricsErrors.logFailure(timer, requestMetrics, requestMetrics);
            throw e;
        }
        if (obj instanceof InputStream) {
            requestMetrics.setContentType(httpURLConnection.getContentType());
            obj = new MeteredInputStream((InputStream) obj, requestMetrics, timer);
        } else {
            requestMetrics.setContentType(httpURLConnection.getContentType());
            requestMetrics.setPayloadBytes(httpURLConnection.getContentLength());
            requestMetrics.setResponseCompletedMicros(timer.a());
            requestMetrics.build();
        }
        return obj;
    }

    public final InputStream getErrorStream() {
        HttpURLConnection httpURLConnection = this.connection;
        RequestMetrics requestMetrics = this.metrics;
        recordRequestMethod();
        try {
            // A failed response-code read is only logged at debug level, not rethrown, so the
            // error stream is still returned.
            requestMetrics.setResponseCode(httpURLConnection.getResponseCode());
        } catch (IOException e) {
            LOGGER.debug("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = httpURLConnection.getErrorStream();
        // A null error stream means there is no error body, and null is returned unwrapped.
        return errorStream != null ? new MeteredInputStream(errorStream, requestMetrics, this.timer) : errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        RequestMetrics requestMetrics = this.metrics;
        requestMetrics.setResponseCode(responseCode);
        // Code and content type are recorded before getInputStream, which throws for error
        // statuses, so they are kept even when that call fails.
        requestMetrics.setContentType(httpURLConnection.getContentType());
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            return inputStream != null ? new MeteredInputStream(inputStream, requestMetrics, timer) : inputStream;
        } catch (IOException e) {
            MetricsErrors.logFailure(timer, requestMetrics, requestMetrics);
            throw e;
        }
    }

    public final OutputStream getOutputStream() throws IOException {
        Timer timer = this.timer;
        RequestMetrics requestMetrics = this.metrics;
        // Unlike the read paths, this does not stamp the start time or record the method; it only
        // meters the outgoing stream.
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            return outputStream != null ? new MeteredOutputStream(outputStream, requestMetrics, timer) : outputStream;
        } catch (IOException e) {
            MetricsErrors.logFailure(timer, requestMetrics, requestMetrics);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        // The response-initiated time is written straight into the protobuf builder; copyOnWrite
        // comes first so the builder owns a mutable instance.
        if (this.responseStartTime == -1) {
            long a = this.timer.a();
            this.responseStartTime = a;
            ProtoBuilder protoBuilder = this.metrics.protoBuilder;
            protoBuilder.copyOnWrite();
            NetworkMetric.setResponseInitiatedMicros((NetworkMetric) protoBuilder.instance, a);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            this.metrics.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            MetricsErrors.logFailure(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection connection = this.connection;
        recordRequestMethod();
        if (this.responseStartTime == -1) {
            long a = this.timer.a();
            this.responseStartTime = a;
            ProtoBuilder protoBuilder = this.metrics.protoBuilder;
            protoBuilder.copyOnWrite();
            NetworkMetric.setResponseInitiatedMicros((NetworkMetric) protoBuilder.instance, a);
        }
        try {
            String responseMessage = connection.getResponseMessage();
            // The numeric code is recorded here too, so either response query leaves the code in
            // the metrics.
            this.metrics.setResponseCode(connection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            MetricsErrors.logFailure(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Equality calls the wrapped connection's equals on the other object as given, not on that
        // object's own connection.
        return this.connection.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    /**
     * Runs at the start of each response and content read: stamps the start time once, then
     * records the request method.
     */
    public final void recordRequestMethod() {
        if (this.connectStartTime == -1) {
            Timer timer = this.timer;
            timer.c();
            long connectTime = timer.b;
            this.connectStartTime = connectTime;
            this.metrics.setRequestStartMicros(connectTime);
        }
        HttpURLConnection connection = this.connection;
        String method = connection.getRequestMethod();
        // With no method reported, doOutput true is recorded as POST and false as GET, which is
        // how HttpURLConnection picks its own default.
        if (method != null) {
            this.metrics.setHttpMethod(method);
        } else if (connection.getDoOutput()) {
            this.metrics.setHttpMethod("POST");
        } else {
            this.metrics.setHttpMethod("GET");
        }
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
