/*
 * Runnable that holds one untyped target and an integer id; on run it casts the target to the type
 * that id expects and performs one action on it. Most ids forward to a static helper on the
 * target's class. A few do the work here: showing the soft keyboard, two traced layout and
 * semantics steps, loading emoji font metadata, starting an animator set, collapsing a toolbar
 * action view and cancelling a remote worker. A target that does not match its id fails with
 * ClassCastException at the cast.
 */
package tasks;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.platform.t_2;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.f_2;
import androidx.emoji2.text.m_2;
import androidx.emoji2.text.o_2;
import androidx.work.multiprocess.RemoteCoroutineWorker;

import com.applovin.impl.d0_2;
import com.applovin.impl.f3_2;
import com.applovin.impl.s1_2;
import com.applovin.impl.sdk.d_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.v1_2;
import com.applovin.impl.w3_2;
import com.applovin.impl.y3_2;
import com.otaliastudios.zoom.ZoomSurfaceView;
import com.vungle.ads.internal.b_2;
import com.vungle.ads.internal.presenter.e_2;
import com.vungle.ads.j_2;

import fonts.FontResult;

import futures.FutureState;

import io.appmetrica.analytics.impl.j2_2;
import io.appmetrica.analytics.impl.p1_2;

import java.nio.MappedByteBuffer;

import kotlin.Unit;

import tracing.TraceSupport;

import typeface.TypefaceFiles;
import typeface.TypefaceHelper;

/** Runnable that runs one of several actions on a target, chosen by the task id. */
public final class DispatchTask
        implements Runnable {
    
    /**
     * Selects the branch in run; 0 to 21 have their own cases and any other value is treated as
     * the remote worker case.
     */
    public final int taskId;
    public final Object target;

    public DispatchTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (taskId) {
            case 0: {
                RippleHostView.a((RippleHostView) target);
                break;
            }
            case 1: {
                View view = (View) target;
                InputMethodManager imm = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                imm.showSoftInput(view, 1);
                break;
            }
            case 2: {
                t_2 view = (t_2) target;
                // Each trace section is closed in finally so begin and end calls stay paired even
                // if the step throws.
                Trace.beginSection("measureAndLayout");
                try {
                    view.d.p(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    view.n();
                } finally {
                    Trace.endSection();
                }
                // The flag is cleared only after both steps finish; if either throws, it stays
                // set.
                view.J = false;
                break;
            }
            case 3: {
                m_2.b_2 loader = (m_2.b_2) target;
                // Checks under the lock whether a callback is still registered; with none, the
                // whole load is skipped.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult requestResult = loader.c();
                    int resultCode = requestResult.resultCode;

                    if (resultCode == 2) {
                        // Only acquires and releases the lock.
                        synchronized (loader.d) {

                        }
                    }

                    // Any non-zero code, 2 included, becomes an exception here, which the catch
                    // below passes to the callback's failure method.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    o_2 metadataRepo;
                    try {
                        int traceFlags = TraceSupport.flags;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        Typeface typeface = TypefaceHelper.impl.createFromFontInfo(context, new FontResult[]{requestResult}, 0);
                        MappedByteBuffer buffer = TypefaceFiles.mmap(loader.a, requestResult.uri);
                        // A null from either the typeface build or the file mapping becomes an
                        // exception, reported through the same catch.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new o_2(typeface, androidx.emoji2.text.n_2.a(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, since it was only checked at the
                    // start; if it is null by now, the result is dropped.
                    synchronized (loader.d) {
                        f_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    loader.b();
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        f_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(error);
                        }
                    }
                    // The failure path ends with the same loader.b() call as the success path,
                    // after the callback has been told.
                    loader.b();
                }
                break;
            }
            // Cases 4 to 17 only cast the target and pass it to a static helper of that type;
            // their work is in those helpers.
            case 4: {
                com.applovin.impl.adview.a_2.d((WebView) target);
                break;
            }
            case 5: {
                d0_2.j((d0_2) target);
                break;
            }
            case 6: {
                f3_2.d((f3_2) target);
                break;
            }
            case 7: {
                s1_2.F((s1_2) target);
                break;
            }
            case 8: {
                d_2.c((d_2) target);
                break;
            }
            case 9: {
                k_2.i((k_2) target);
                break;
            }
            case 10: {
                v1_2.L((v1_2) target);
                break;
            }
            case 11: {
                w3_2.b((w3_2) target);
                break;
            }
            case 12: {
                y3_2.o((y3_2) target);
                break;
            }
            case 13: {
                ((ZoomSurfaceView) target).requestRender();
                break;
            }
            case 14: {
                j_2.a.g((j_2) target);
                break;
            }
            case 15: {
                com.vungle.ads.t_2.b.e((com.vungle.ads.t_2) target);
                break;
            }
            case 16: {
                b_2.a.d((b_2) target);
                break;
            }
            case 17: {
                e_2.e((e_2) target);
                break;
            }
            case 18: {
                com.google.android.material.search.e_2 searchBar = (com.google.android.material.search.e_2) target;
                AnimatorSet anim = searchBar.d(true);
                // The listener is added before start() so it observes the whole run of the
                // animator set.
                anim.addListener(new com.google.android.material.search.a_2(searchBar));
                anim.start();
                break;
            }
            case 19: {
                j2_2.a((j2_2) target);
                break;
            }
            case 20: {
                // Here the target is an object array rather than a single object.
                p1_2.a((Object[]) target);
                break;
            }
            case 21: {
                // Nothing is collapsed when no action view is expanded.
                ((Toolbar) target).collapseActionView();
                break;
            }
            // Takes every id not listed above, so an unknown id treats the target as a
            // RemoteCoroutineWorker and fails at the cast if it is not one.
            default: {
                RemoteCoroutineWorker remote = (RemoteCoroutineWorker) target;
                // The job is cancelled only when the future was cancelled. Any other state does
                // nothing.
                if (remote.g.b instanceof FutureState.Cancellation) {
                    remote.f.b(null);
                    return;
                }
                break;
            }
        }
    }

}
