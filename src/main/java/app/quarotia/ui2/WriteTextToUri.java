/*
 * Writes a string as bytes to a content URI from a coroutine. create() copies the view model, URI
 * and text into a fresh instance bound to the new continuation, and invoke() runs invokeSuspend()
 * on it at once. invokeSuspend() opens a stream through the view model's content resolver, encodes
 * the text with O2.a_2.a, writes it and closes the stream.
 */
package app.quarotia.ui2;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.OutputStream;
import java.nio.charset.Charset;

public final class WriteTextToUri extends y2.i_2
		implements F2.e_2 {
	public final FileManagerViewModel context;
	public final Uri uri;
	public final String text;

	public WriteTextToUri(FileManagerViewModel context, Uri uri, String text, w2.d_2 continuation2) {
		super(2, continuation2);
		this.context = context;
		this.uri = uri;
		this.text = text;
	}

	@Override
	public final w2.d_2 create(Object obj, w2.d_2 continuation) {
		Uri uri = this.uri;
		String text = this.text;
		return new WriteTextToUri(this.context, uri, text, continuation);
	}

	@Override
	public final Object invoke(Object object, Object arg) {
		return ((WriteTextToUri) create((P2.v_2) object, (w2.d_2) arg)).invokeSuspend(s2.o_2.a);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			x2.a_2 coroutineSuspended = x2.a_2.COROUTINE_SUSPENDED;
			I1.b_2.H(obj);
			ContentResolver contentResolver = this.context.h().getContentResolver();
			Uri uri = this.uri;
			// openOutputStream can return null; in that case nothing is written and invokeSuspend
			// returns null instead of s2.o_2.a.
			OutputStream openOutputStream = contentResolver.openOutputStream(uri);
			if (openOutputStream != null) {
				String str = this.text;
				try {
					G2.k_2.c(str);
					Charset charset = O2.a_2.a;
					byte[] bytes = str.getBytes(charset);
					G2.k_2.e("getBytes(...)", bytes);
					openOutputStream.write(bytes);
	            } catch (Throwable e) {
						try {
							throw e;
						} catch (Throwable th2) {
							android.support.v4.media.session.b_2.p(openOutputStream, e);
							throw th2;
						}
					}
	            openOutputStream.close();
	            return s2.o_2.a;
			}
			return null;
		} catch (Throwable thrown) {
			// Any failure, including a checked IOException from opening or writing, is rethrown
			// unchanged through sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked I/O exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked, so the original exception propagates with its own type.
		throw (T) thrown;
	}
}
