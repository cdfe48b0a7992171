/*
 * Starts one of three launches through the held d.f_2 launcher, chosen by kind: 0 passes a
 * one-element MIME array for JSON, 1 passes a generated backup file name, and any other value
 * passes the MIME types listed in AudioFormatUtils.
 */
package app.quarotia.ui2;

import app.audio.AudioFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ExportLauncher extends G2.l_2 implements F2.a_2 {
    public final int kind;
    public final d.f_2 launcher;

    public ExportLauncher(d.f_2 launcher, int kind) {
        super(0);
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                d.f_2 launcher = this.launcher;
                launcher.a(new String[]{"application/json"});
                return s2.o_2.a;
            }
            case 1: {
                // Backup file name carries the current local timestamp
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                // The pattern yields 15 characters: eight date digits, an underscore and six time
                // digits. Names therefore sort by time as text, and two launches within the same
                // second get the same name.
                String timestamp = sdf.format(new Date());
                d.f_2 launcher = this.launcher;
                String fileName = l.c_2.g("quarotia_backup_", timestamp, ".json");
                launcher.a(fileName);
                return s2.o_2.a;
            }
            default: {
                d.f_2 launcher = this.launcher;
                launcher.a(AudioFormatUtils.supportedMimeTypes);
                return s2.o_2.a;
            }
        }
    }
}
