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

public final class ReadUriTextJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LibraryViewModel this$0;
    public final Uri $uri;

    public ReadUriTextJob(LibraryViewModel this$0, Uri $uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$uri = $uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ReadUriTextJob(this.this$0, this.$uri, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReadUriTextJob) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure($result);
            InputStream stream = this.this$0.getApplication().getContentResolver().openInputStream(this.$uri);
            // openInputStream can return null instead of throwing; in that case reading is skipped
            // and the method returns null.
            if (stream != null) {
                String text;
                try {
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    InputStreamReader reader = new InputStreamReader(stream, charset);
                    // The reader decodes with UTF-8 behind an 8192-character buffer, and readText
                    // turns it into the returned text.
                    text = kotlin.io.TextStreamsKt.readText(new BufferedReader(reader, 8192));
                } catch (Throwable t) {
                    // On any failure while reading, closeFinally is called with the stream and the
                    // throwable in the finally block, and the original throwable still propagates.
                    try {
                        throw t;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(stream, t);
                    }
                }
                // The stream is closed here only on the success path; the failure path hands it to
                // closeFinally instead.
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
