// android-build.groovy - run by gmavenplus-plugin (goal execute) in generate-sources.
// gmavenplus binds: project, session, log. Settings come from pom properties android.* (-D wins).
//  0. stubs/ (stand-ins of outside code) is a second compile source root
//  1. unpacks every AAR of the project (any scope) to target/aar/<g>_<a>/ (jetifying listed ones)
//  2. puts each AAR's classes.jar (+ libs/*.jar) on the compile AND test class paths by rewriting
//     the resolved Maven artifacts in place (file -> classes.jar, handler -> "on the class path")
//  3. copies the AARs' res dirs to target/aar-res/, rewriting aapt2-only syntax for aapt v1
//  4. runs aapt v1 once: app res + all AAR res -> target/resources.ap_ + R.java of the app package
//  5. writes R.java for every library package from its R.txt, with the ids of the final table
//  6. writes com/android/tools/test_config.properties (Robolectric binary resources)
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def P = new Properties(); P.putAll(project.properties); P.putAll(session.userProperties)   // -Dx=y wins
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File genDir = new File(target, 'generated-sources/aapt')
File manifest = new File(base, P['android.manifest'] ?: 'src/main/AndroidManifest.xml')
File appRes = new File(base, P['android.res'] ?: 'src/main/res')
File appAssets = new File(base, P['android.assets'] ?: 'src/main/assets')
String include = P['android.include'] ?: '/usr/share/android-framework-res/framework-res.apk'
int includeApi = (P['android.include.api'] ?: '29') as int
if (include ==~ /[^:\/]+:[^:\/]+:[^:\/]+/) {          // Maven coordinates, e.g. an android-all jar
    def repo = session.container.lookup(org.eclipse.aether.RepositorySystem)
    def req = new org.eclipse.aether.resolution.ArtifactRequest(
            new org.eclipse.aether.artifact.DefaultArtifact(include), project.remoteProjectRepositories, null)
    include = repo.resolveArtifact(session.repositorySession, req).artifact.file.path
}
if (!new File(include).isFile())
    throw new RuntimeException("android-build: ${include} missing (apt-get install android-framework-res)")
Set jetify = ((P['android.jetify'] ?: '').split(/[,\s]+/).findAll { it }) as Set
String extraPkgs = (P['android.extra.packages'] ?: '').trim()

File stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// ---- 1+2: unpack AARs, swap them for their classes.jar ------------------------------------
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
handler.language = 'java'
def libs = []                      // [package, res dir or null, R.txt or null, dir name]
def unzip = { File zip, File dir ->
    def stamp = new File(dir, '.stamp')
    if (stamp.exists() && stamp.lastModified() >= zip.lastModified()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(dir, e.name)
            if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs(); f.withOutputStream { it << z.getInputStream(e) }
        }
    }
    stamp.text = ''
}
def jetifyAar = { File aar, File out ->
    if (out.exists() && out.lastModified() >= aar.lastModified()) return out
    def cfg = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
    def companion = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null)
    // (config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
    //  stripSignatures, dataBindingVersion)
    def proc = companion.createProcessor3(cfg, false, false, true, false, true, null)
    out.parentFile.mkdirs()
    proc.transform2([new com.android.tools.build.jetifier.processor.FileMapping(aar, out)] as Set, true, false)
    return out
}
for (a in project.artifacts.findAll { it.type == 'aar' }) {
    String key = "${a.groupId}:${a.artifactId}"
    File aar = a.file
    if (key in jetify) aar = jetifyAar(aar, new File(aarRoot, "${a.groupId}_${a.artifactId}-jetified.aar"))
    File dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    unzip(aar, dir)
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) { // resource-only AAR: give Maven an empty jar
        new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
    }
    def extra = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
    if (extra) {                 // AAR with libs/*.jar (e.g. emoji2): merge them into one jar
        File merged = new File(dir, 'classes-merged.jar')
        if (!merged.exists()) {
            def seen = [] as Set
            new java.util.zip.ZipOutputStream(new FileOutputStream(merged)).withCloseable { zo ->
                ([classes] + extra).each { j ->
                    new ZipFile(j).withCloseable { z ->
                        z.entries().findAll { !it.directory && seen.add(it.name) }.each { e ->
                            zo.putNextEntry(new java.util.zip.ZipEntry(e.name)); zo << z.getInputStream(e); zo.closeEntry()
                        }
                    }
                }
            }
        }
        classes = merged
    }
    a.file = classes
    a.artifactHandler = handler
    def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
    File res = new File(dir, 'res'), rtxt = new File(dir, 'R.txt')
    libs << [m ? m[0][1] : null, res.isDirectory() ? res : null, rtxt.isFile() && rtxt.length() > 0 ? rtxt : null, dir.name]
}

// ---- 3: aapt2-only syntax -> aapt v1 ---------------------------------------------------------
File sanRoot = new File(target, 'aar-res')
def macros = [:]                                   // <macro> (aapt2 only): inlined at use sites
libs.findAll { it[1] }.each { l ->
    l[1].eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values'))
            (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
    }
}
def sanitize = { File src, File dst ->
    src.eachDir { d ->
        def q = (d.name =~ /-v(\d+)$/)
        if (q && (q[0][1] as int) > includeApi) return          // newer than the -I framework: drop
        File od = new File(dst, d.name); od.mkdirs()
        d.eachFile { f ->
            File o = new File(od, f.name)
            if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
            String t = f.getText('UTF-8')
            if (d.name.startsWith('values')) {
                t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
                t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                t = t.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
            } else {
                t = t.replace('"@id/', '"@+id/')
            }
            if (includeApi < 31) {                                  // android:lStar is API 31
                t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
                t = t.replaceAll(/<attr name="android:lStar"\s*\/>/, '')
            }
            for (int i = 0; i < 5 && t.contains('@macro/'); i++)
                t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] }
            o.setText(t, 'UTF-8')
        }
    }
}
sanRoot.deleteDir()
def resDirs = []
libs.each { l -> if (l[1]) { File d = new File(sanRoot, l[3]); sanitize(l[1], d); if (d.list()) resDirs << d } }

// ---- 4: aapt v1 --------------------------------------------------------------------------------
genDir.deleteDir(); genDir.mkdirs()
File apk = new File(target, 'resources.ap_')
File symbols = new File(target, 'aapt'); symbols.mkdirs()
def cmd = [P['android.aapt'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', include, '-J', genDir.path, '-F', apk.path,
           '--output-text-symbols', symbols.path]
if (extraPkgs) cmd += ['--extra-packages', extraPkgs]
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
log.info('aapt: ' + cmd.join(' '))
def pr
try { pr = new ProcessBuilder(cmd).redirectErrorStream(true).start() }
catch (IOException e) { throw new RuntimeException('android-build: cannot run aapt (apt-get install aapt)', e) }
String out = pr.inputStream.text
if (pr.waitFor() != 0) { log.error(out); throw new RuntimeException('aapt failed, see the output above') }
if (out.trim()) log.info(out.trim())

// ---- 5: R.java for every library package, values from the final R.txt ------------------------
def finalIds = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4); if (p.length == 4) finalIds[p[1] + '/' + p[2]] = p
}
String appPkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
def byPkg = [:].withDefault { new TreeMap() }          // pkg -> type -> name -> java line
libs.findAll { it[0] && it[2] && it[0] != appPkg && !(it[0] in extraPkgs.split(':')) }.each { l ->
    l[2].eachLine { line ->
        def p = line.split(' ', 4); if (p.length < 4) return
        def f = finalIds[p[1] + '/' + p[2]]
        if (!f && p[1] == 'styleable' && p[2].contains('_android_'))    // stripped android:x (API > -I):
            f = finalIds['styleable/' + p[2].replace('_android_', '_')] // use the compat twin app:x if any
        String v = f ? f[3] : (p[0] == 'int[]' ? '{ }' : '0')   // stale name from an old R.txt
        byPkg[l[0]].computeIfAbsent(p[1]) { new TreeMap() }[p[2]] =
                "public static final ${p[0]} ${p[2]} = ${v};${f ? '' : ' // not linked'}".toString()
    }
}
byPkg.each { pkg, types ->
    File f = new File(genDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "package ${pkg};\n\npublic final class R {\n"
        types.each { t, fields ->
            w << "  public static final class ${t} {\n"
            fields.values().each { w << '    ' << it << '\n' }
            w << '  }\n'
        }
        w << '}\n'
    }
}
project.addCompileSourceRoot(genDir.path)

// ---- 6: Robolectric build-system API properties -------------------------------------------------
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_custom_package'] = appPkg
tc.withWriter { props.store(it, 'written by android-build.groovy') }
log.info("android-build: ${libs.size()} AARs, ${resDirs.size()} res dirs, ${byPkg.size()} library R classes")
