// Stand-in for work-multiprocess's obfuscated remote callback interface (not in this build).
package androidx.work.multiprocess;

public interface g_2 {
}
