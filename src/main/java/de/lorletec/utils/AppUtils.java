/*
 * Small static helpers: writeBodyToFile streams an OkHttp response body into a file with Okio, and
 * the two getters pass on the country and language values from LorleTecApp.
 */
package de.lorletec.utils;

import de.lorletec.LorleTecApp;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class AppUtils {

   /**
    * Replaces file with the body content. Returns without writing if either is null or an existing
    * file cannot be deleted.
    */
   public static void writeBodyToFile(ResponseBody body, File file) {
       // Null input is ignored silently, and the caller gets no sign that nothing was written.
       if(body == null || file == null){
           return;
       }

      if(file.exists()){
          boolean deleted = file.delete();
          if(!deleted)return;
      }

      BufferedSource source = null;
      BufferedSink sink = null;
      try {
          // The sink is opened before the source, so a file that cannot be opened ends in the
          // catch with nothing read from the body.
          sink = Okio.buffer(Okio.sink(file));
          source = body.source();

          // An IOException is logged and the partly written file is removed.
          sink.writeAll(source);

      } catch (IOException e) {
          e.printStackTrace();
          Util.closeQuietly(sink);
          file.delete();
      } finally {
          // Both streams are closed whether or not the copy succeeds.
          Util.closeQuietly(source);
          Util.closeQuietly(sink);
      }
   }

   public static String getCountry() {
      return LorleTecApp.getDebugCountry();
   }

   public static String getLanguage() {
      return LorleTecApp.getPrimaryLanguage();
   }

}
