/*
 * Reads the whole content behind a Uri as text, using the view model's context and its
 * ContentResolver. The method returns the string, or null when no stream could be opened. create
 * and invoke build a fresh job holding the same view model and Uri, and invokeSuspend does the
 * read in one pass.
 */
package app.quarotia.ui5;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class ReadUriTextJob extends H3.j_2 implements O3.e_2 {
    public final LibraryViewModel this$0;
    public final Uri $uri;

    public ReadUriTextJob(LibraryViewModel this$0, Uri $uri, F3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$uri = $uri;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new ReadUriTextJob(this.this$0, this.$uri, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReadUriTextJob) create((X3.v_2) coroutineScope, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
            c3.b_2.Q($result);
            InputStream stream = this.this$0.getContext().getContentResolver().openInputStream(this.$uri);
            // openInputStream can return null instead of throwing; in that case reading is skipped
            // and the method returns null.
            if (stream != null) {
                String text;
                try {
                    Charset charset = W3.a_2.a;
                    InputStreamReader reader = new InputStreamReader(stream, charset);
                    // The reader decodes with the charset W3.a_2.a behind an 8192-character
                    // buffer, and M1.v_2.A turns it into the returned text.
                    text = M1.v_2.A(new BufferedReader(reader, 8192));
                } catch (Throwable t) {
                    // On any failure while reading, G2.a_2.s is called with the stream and the
                    // throwable in the finally block, and the original throwable still propagates.
                    try {
                        throw t;
                    } finally {
                        G2.a_2.s(stream, t);
                    }
                }
                // The stream is closed here only on the success path; the failure path hands it to
                // G2.a_2.s instead.
                stream.close();
                return text;
            }
            return null;
        } catch (Throwable thrown) {
            // Every throwable, including checked ones from opening the stream, leaves unchanged
            // through rethrow, because invokeSuspend declares no exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
