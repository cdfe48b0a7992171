/*
 * Reads the whole text of the file at fileUri as a coroutine body. invoke builds a fresh copy
 * through create and runs invokeSuspend on it. That method opens the uri through the owner's
 * content resolver, reads all the text with one fixed charset and returns it, or returns null when
 * the resolver gives no stream. Any failure is rethrown unchecked through sneakyThrow.
 */
package app.quarotia.ui2;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class ReadTextFromUriTask extends y2.i_2 implements F2.e_2 {
    public final FileManagerViewModel owner;
    public final Uri fileUri;

    public ReadTextFromUriTask(FileManagerViewModel fileManagerViewModel, Uri uri, w2.d_2 continuation) {
        super(2, continuation);
        this.owner = fileManagerViewModel;
        this.fileUri = uri;
    }

    @Override
    public final w2.d_2 create(Object obj, w2.d_2 continuation) {
        return new ReadTextFromUriTask(this.owner, this.fileUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast. Each call runs a new instance built by create with the
        // same owner and uri.
        return ((ReadTextFromUriTask) create((P2.v_2) obj, (w2.d_2) obj2)).invokeSuspend(s2.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            x2.a_2 coroutineSingletons = x2.a_2.COROUTINE_SUSPENDED;
            I1.b_2.H(obj);
            // A null stream returns null without reading. A FileNotFoundException from
            // openInputStream reaches the outer catch and is rethrown.
            InputStream inputStream = this.owner.h().getContentResolver().openInputStream(this.fileUri);
            if (inputStream != null) {
                String text;
                try {
                    Charset charset = O2.a_2.a;
                    InputStreamReader reader = new InputStreamReader(inputStream, charset);
                    text = g3.l_2.L(new BufferedReader(reader, 8192));
                } catch (Throwable failure) {
                    try {
                        throw failure;
                    } finally {
                        // Closes the stream, keeping the original failure as the primary exception.
                        android.support.v4.media.session.b_2.p(inputStream, failure);
                    }
                }
                // Only the successful read reaches this close. A failed read closes the stream in
                // the finally block above.
                inputStream.close();
                return text;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as the coroutine body expects.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
