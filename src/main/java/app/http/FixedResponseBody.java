/*
 * Response body whose length is fixed at construction and whose media type is always null.
 * `source()` returns the same buffer on every call, so `string()` starts from the default charset.
 */
package app.http;

import io.BufferSource;
import io.ByteSource;

public final class FixedResponseBody extends ResponseBody {
    public final long length;
    public final BufferSource source;

    public FixedResponseBody(long length, BufferSource source) {
        this.length = length;
        this.source = source;
    }

    @Override public final long contentLength() {
        return length;
    }

    @Override public final MediaType contentType() {
        return null;
    }

    @Override public final ByteSource source() {
        return source;
    }
}
