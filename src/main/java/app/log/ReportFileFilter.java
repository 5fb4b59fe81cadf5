/*
 * Accepts only file names ending in the crash-report extension, so listing skips other files.
 */
package app.log;

import java.io.File;
import java.io.FilenameFilter;

public class ReportFileFilter implements FilenameFilter {
        public final CrashHandler handler;

        public ReportFileFilter(CrashHandler crashHandler) {
            this.handler = crashHandler;
        }

        @Override
        public boolean accept(File dir, String name) {
            // The match is case-sensitive: crash-1.cr passes, crash-1.CR does not.
            return name.endsWith(CrashHandler.REPORT_EXTENSION);
        }
    }
