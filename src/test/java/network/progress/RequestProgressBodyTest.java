package network.progress;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/** The upload body that reports progress: OkHttp writes it again, into a new sink, when it retries a call. */
public class RequestProgressBodyTest {

    @Test
    public void aRetryWritesTheBodyIntoItsOwnSink() throws Exception {
        RequestProgressBody body = new RequestProgressBody(RequestBody.create(MediaType.parse("text/plain"), "photo"), null);
        body.writeTo(new Buffer());

        Buffer retry = new Buffer();
        body.writeTo(retry);
        assertEquals("photo", retry.readUtf8());
    }
}
