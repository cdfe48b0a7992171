/*
 * Abstract response body where subclasses supply the media type, length and byte source. `close`
 * closes that source quietly, and `string` reads the source to its end as text, then closes it.
 */
package app.http;

import charsets.Charsets;

import util.Utils;

import android.support.v4.media.session.b_2;

import io.ByteSource;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable {

    public ResponseBody() {
    }

    
    public abstract MediaType contentType();

    
    public abstract long contentLength();

    public abstract ByteSource source();

    
    @Override
    public final void close() {
        Utils.closeQuietly(source());
    }

    
    public final String string() {
        try {
            ByteSource source = source();
            String string;
            try {
                MediaType contentType = contentType();
                // The charset falls back to the default both when there is no content type and
                // when it names no charset, and the choice then goes to `detectCharset` along with
                // the source.
                Charset charset = Charsets.DEFAULT_CHARSET;
                if (contentType != null) {
                    Charset contentTypeCharset = contentType.charset(Charsets.DEFAULT_CHARSET);
                    charset = contentTypeCharset != null ? contentTypeCharset : Charsets.DEFAULT_CHARSET;
                }
                string = source.readString(Utils.detectCharset(source, charset));
            } catch (Throwable th) {
                // On failure, the source and the throwable go to `b_2.p` in the `finally` block,
                // and the original throwable then propagates.
                try {
                    throw th;
                } finally {
                    b_2.p(source, th);
                }
            }
            // The source is closed here only on success; a second `string()` call reads an already
            // closed source.
            source.close();
            return string;
        } catch (Throwable undeclared) {
            // Rethrows any throwable unchanged, checked ones included, without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
