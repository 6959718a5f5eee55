/*
 * Multi-role callback where kind, set by the constructor, picks what each method does with target.
 * a saves the ads-config JSON and resumes the splash (kind 0), sends one gzip-compressed JSON POST
 * for the transport backend and turns the reply into an HttpResponse (kind 1), or runs a stored
 * SQL statement and then purges events with 16 or more attempts (any other kind). b stores the
 * native crash component once its provider delivers it, and e deletes a session's report files
 * once its report is queued.
 */
package app.retouch;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.text.LogMessageBuilder;

import com.android.volley.Response;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.AutoValue_LogResponse;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.crashlytics.internal.persistence.SessionFileFilter;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_SplashScreenActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public final class TransportTask implements Response.Listener, SQLiteEventStore.Function, Deferred.DeferredHandler, Continuation {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;
    /**
     * The object the role works on, matching kind: the splash screen, the backend, the SQL text,
     * the component holder or the report coordinator.
     */
    public final Object target;

    @Override
    public Object a(Object target) {
        try {
            switch (this.kind) {
                case 0: {
                    // The ads-config answer: keep its four settings where BaseAdActivity reads
                    // them, then let the splash go on. A missing key is stored as "".
                    Touch_SplashScreenActivity splash = (Touch_SplashScreenActivity) this.target;
                    // Here target is the raw response body. A body that is not valid JSON throws
                    // before anything is saved, and the splash is then not resumed.
                    JSONObject config = new JSONObject((String) target);
                    SharedPreferences.Editor editor = splash.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit();
                    for (String key : new String[]{"ADMOB_STATUS", "ADMOB_INTERSTITIAL", "ADMOB_BANNER", "ADMOB_NATIVE"}) {
                        editor.putString(key, config.optString(key, ""));
                    }
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so BaseAdActivity getters called right after see the new values.
                    editor.apply();
                    splash.loadInterstitialAd();
                    return null;
                }
                case 1: {
                    CctTransportBackend backend = (CctTransportBackend) this.target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) target;
                    Objects.requireNonNull(backend);
                    Logging.d("CctTransportBackend", "Making request to: %s", request.url);
                    // openConnection does not connect yet; the connection is made when the output
                    // stream is first requested below.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 seconds); the read timeout
                    // comes from backend.readTimeout.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    // Output must be enabled to send a body. Redirects are not followed here; they
                    // are handed back to the caller with their target address.
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // Content-Encoding gzip declares the compressed body written below.
                    // Accept-Encoding asks for a compressed reply, which is unpacked only when the
                    // reply's own header says gzip.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // A null key sends no key header.
                    if (request.apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", request.apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream finishes its data
                    // before the connection's stream closes.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    }
                    catch (ConnectException e) {
                        // Failures while connecting or writing become responses rather than
                        // exceptions: failed connections and host lookups give 500, and encoding
                        // errors give 400, each with no redirect and a wait of 0.
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    }
                    catch (UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    }
                    catch (EncodingException e) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    catch (IOException e) {
                        // This catch must stay below the two connection catches, since
                        // ConnectException and UnknownHostException are IOException subclasses;
                        // any other write failure gives 400.
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    // getResponseCode sends the request and reads the status. An I/O failure here
                    // is outside the handlers above and leaves through sneakyThrow.
                    int responseCode = connection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.i("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logging.i("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // A 301, 302 or 307 returns the Location header as the redirect URL; a missing
                    // header makes new URL throw.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                    else if (responseCode != 200) {
                        // Any other non-200 status returns only the code, and the body is not
                        // read.
                        return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = connection.getInputStream()) {
                        InputStream stream = inputStream;
                        // The reply is unpacked only when its Content-Encoding is exactly "gzip";
                        // otherwise it is read as sent.
                        if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                            stream = new GZIPInputStream(inputStream);
                        }
                        CctTransportBackend.HttpResponse response;
                        try {
                            // Only nextRequestWaitMillis is kept from the parsed reply; e.g. a 200
                            // reply carrying 5000 yields HttpResponse(200, null, 5000).
                            response = new CctTransportBackend.HttpResponse(responseCode, null, ((AutoValue_LogResponse) LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream)))).nextRequestWaitMillis);
                        }
                        catch (Throwable th) {
                            // If parsing fails, the wrapping stream is closed and any close
                            // failure is attached as suppressed, so the parse error is what
                            // propagates.
                            if (stream != null) {
                                try {
                                    stream.close();
                                }
                                catch (Throwable suppressed) {
                                    th.addSuppressed(suppressed);
                                }
                            }
                            throw th;
                        }
                        // On success the wrapping stream is closed here and the raw stream is
                        // closed again by try-with-resources; closing an already closed stream has
                        // no effect.
                        if (stream != null) {
                            stream.close();
                        }
                        return response;
                    }
                }
                default: {
                    SQLiteDatabase database = (SQLiteDatabase) target;
                    // Every kind except 0 and 1 lands here and expects target to be the SQL text.
                    String sql = (String) this.target;
                    database.compileStatement(sql).execute();
                    // After the statement runs, events with 16 or more attempts are deleted; e.g.
                    // an event at 15 attempts stays and one at 16 is removed.
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from the roles above, checked or not, is rethrown as it is, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void b(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy holder = (CrashlyticsNativeComponentDeferredProxy) this.target;
        Objects.requireNonNull(holder);
        // This message appears only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The component delivered by the provider is set into the holder's
        // availableNativeComponent reference.
        holder.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override
    public Object e(Task task) {
        SessionReportingCoordinator coordinator = (SessionReportingCoordinator) this.target;
        Objects.requireNonNull(coordinator);
        // The result is true when the task succeeded and false when it failed, so the caller
        // learns whether the report was queued.
        boolean enqueued = true;
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
            String message = LogMessageBuilder.startWith("Crashlytics report successfully enqueued to DataTransport: ").append(report.getSessionId()).toString();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // Once the report is queued, every file the session filter matches in the three report
            // directories is deleted.
            CrashlyticsReportPersistence reportPersistence = coordinator.reportPersistence;
            String sessionId = report.getSessionId();
            SessionFileFilter sessionFileFilter = new SessionFileFilter(sessionId);
            for (File file : CrashlyticsReportPersistence.combineReportFiles(CrashlyticsReportPersistence.getFilesInDirectory(reportPersistence.c, sessionFileFilter), CrashlyticsReportPersistence.getFilesInDirectory(reportPersistence.e, sessionFileFilter), CrashlyticsReportPersistence.getFilesInDirectory(reportPersistence.d, sessionFileFilter))) {
                file.delete();
            }
        }
        else {
            // On failure the files are kept and the task's exception is logged as a warning.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return Boolean.valueOf(enqueued);
    }

    /**
     * Kinds set here are 0 for the splash, 1 for the backend, 3 for SQL, 4 for the holder and 5
     * for the coordinator; kind 3 reaches the SQL branch of a because it is neither 0 nor 1.
     */
    public TransportTask(Touch_SplashScreenActivity touch_SplashScreenActivity) {
        this.kind = 0;
        this.target = touch_SplashScreenActivity;
    }

    public TransportTask(String sql) {
        this.kind = 3;
        this.target = sql;
    }

    public TransportTask(CctTransportBackend backend) {
        this.kind = 1;
        this.target = backend;
    }

    public TransportTask(CrashlyticsNativeComponentDeferredProxy holder) {
        this.kind = 4;
        this.target = holder;
    }

    public TransportTask(SessionReportingCoordinator coordinator) {
        this.kind = 5;
        this.target = coordinator;
    }

    // Rethrows checked exceptions unchanged, as the implemented interfaces declare none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
