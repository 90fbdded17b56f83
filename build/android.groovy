// Android part of the Maven build (run by gmavenplus in generate-sources):
//  1. resolves the closure of the Android libraries in ${android.deps} (AARs and jars; Gradle-published POMs name
//     their AAR dependencies without <type>aar</type>, so Maven itself cannot), highest version per group:artifact
//     as Gradle takes it, ${android.pins} winning, ${android.exclude} left out;
//  2. rewrites the libraries still built on android.support with Google's jetifier, unpacks every library's classes
//     into the output directory, and adds to ARouter's LogisticsCenter.loadRouterMap() one register("...") call per
//     route table, as ARouter's register plugin does on a device build;
//  3. compiles src/main/res and the libraries' res with Debian's aapt into resources.ap_ and R.java (one per package),
//     copies R to R2 for ButterKnife's annotations, and writes Robolectric's test_config.properties.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.objectweb.asm.*
import org.objectweb.asm.tree.*
import java.util.zip.ZipFile

def prop = { String k -> (session.userProperties[k] ?: project.properties[k] ?: '').toString().trim() }
def words = { String k -> prop(k).split(/\s+/).findAll { it } }
File base = project.basedir
File out = new File(project.build.directory)
File classes = new File(project.build.outputDirectory)
File work = new File(out, 'aar')
work.mkdirs()
classes.mkdirs()
def log = { String s -> println "[android] $s" }

// ---------------------------------------------------------------- 1. closure
def system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def vcmp = { String a, String b -> new ComparableVersion(a).compareTo(new ComparableVersion(b)) }
def excluded = words('android.exclude').collect { it.replace('.', '\\.').replace('*', '.*') }
def isExcluded = { String ga -> excluded.any { ga ==~ it } }
def pins = words('android.pins').collectEntries { def p = it.split(':'); [(p[0] + ':' + p[1]): p[2]] }
def plainVersion = { String v ->
    if (v.startsWith('[') || v.startsWith('(')) {
        def parts = v.substring(1, v.length() - 1).split(',')
        return parts[0].trim() ?: parts[-1].trim()
    }
    v
}
def descriptors = [:]
def depsOf = { String ga, String v ->
    def key = ga + ':' + v
    if (!descriptors.containsKey(key)) {
        def res = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new DefaultArtifact(key), repos, null))
        descriptors[key] = res.dependencies.findAll { d ->
            !d.optional && d.scope in ['compile', 'runtime', '']
        }.collect { d -> [d.artifact.groupId + ':' + d.artifact.artifactId, plainVersion(d.artifact.version)] }
    }
    descriptors[key]
}
def roots = words('android.deps').collect { def p = it.split(':'); [p[0] + ':' + p[1], p[2]] }
def chosen = [:]
roots.each { ga, v -> chosen[ga] = pins[ga] ?: v }
def edges = [:]
boolean changed = true
while (changed) {
    changed = false
    edges = [:]
    def seen = [] as Set
    def queue = new ArrayDeque(roots.collect { it[0] })
    while (queue) {
        def ga = queue.poll()
        if (!seen.add(ga)) continue
        edges[ga] = []
        depsOf(ga, chosen[ga]).each { dga, dv ->
            if (isExcluded(dga)) return
            edges[ga] << dga
            def want = pins[dga] ?: dv
            if (!chosen[dga] || (!pins[dga] && vcmp(want, chosen[dga]) > 0)) {
                if (chosen[dga] && seen.contains(dga)) changed = true
                chosen[dga] = want
            }
            queue << dga
        }
    }
    chosen = chosen.findAll { ga, v -> seen.contains(ga) }
}
// dependents before dependencies (reverse post-order): aapt v1 lets the first -S win
def order = []
def visited = [] as Set
def visit
visit = { String ga ->
    if (!visited.add(ga)) return
    edges[ga].each { visit(it) }
    order << ga
}
roots.each { visit(it[0]) }
order = order.reverse()

def files = [:]
order.each { ga ->
    def (g, a) = ga.split(':')
    File f = null
    for (ext in ['aar', 'jar']) {
        try {
            f = system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, ext, chosen[ga]), repos, null)).artifact.file
            break
        } catch (Exception ignored) {
        }
    }
    if (f == null) throw new IllegalStateException("cannot resolve $ga:${chosen[ga]}")
    files[ga] = f
}
// AARs that Maven resolved itself (Robolectric's androidx.test ones)
project.artifacts.findAll { it.type == 'aar' && it.file }.each { files[it.groupId + ':' + it.artifactId + ':test'] = it.file }
log "${files.size()} libraries"

// ---------------------------------------------------------------- 2. jetify + unpack
File stamp = new File(work, 'stamp.txt')
String stampText = files.collect { k, f -> "$k ${f.name} ${f.length()}" }.join('\n')
Map<String, File> dirs = [:]
files.each { ga, f ->
    if (f.name.endsWith('.aar')) dirs[ga] = new File(work, f.name.replaceAll(/\.aar$/, ''))
}
if (!stamp.exists() || stamp.text != stampText) {
    log 'unpacking libraries'
    classes.deleteDir()
    classes.mkdirs()
    work.listFiles().each { if (it.isDirectory()) it.deleteDir() }
    def supportRefs = { File f ->
        def zip = new ZipFile(f)
        try {
            zip.entries().toList().any { e ->
                if (e.name.endsWith('.class')) return new String(zip.getInputStream(e).bytes, 'ISO-8859-1').contains('android/support/')
                if (e.name.endsWith('.jar')) {
                    File tmp = File.createTempFile('inner', '.jar'); tmp.bytes = zip.getInputStream(e).bytes
                    def z2 = new ZipFile(tmp)
                    try {
                        return z2.entries().toList().any { e2 -> e2.name.endsWith('.class') && new String(z2.getInputStream(e2).bytes, 'ISO-8859-1').contains('android/support/') }
                    } finally { z2.close(); tmp.delete() }
                }
                false
            }
        } finally { zip.close() }
    }
    def jetDir = new File(work, 'jetified')
    jetDir.mkdirs()
    def toJetify = files.findAll { ga, f -> !ga.startsWith('androidx.') && !ga.startsWith('com.google.android.material') && supportRefs(f) }
    if (toJetify) {
        log "jetifying ${toJetify.keySet()}"
        def loader = this.class.classLoader
        def cfg = loader.loadClass('com.android.tools.build.jetifier.core.config.ConfigParser').getField('INSTANCE').get(null).loadDefaultConfig()
        def procClass = loader.loadClass('com.android.tools.build.jetifier.processor.Processor')
        def processor = procClass.getField('Companion').get(null).createProcessor3(cfg, false, false, false, true, false, null)
        def mappingClass = loader.loadClass('com.android.tools.build.jetifier.processor.FileMapping')
        def mappings = [] as Set
        toJetify.each { ga, f ->
            File o = new File(jetDir, f.name)
            mappings << mappingClass.newInstance(f, o)
            files[ga] = o
        }
        processor.transform2(mappings, true, false)
    }
    def services = [:]
    def unzipClasses
    unzipClasses = { InputStream ins ->
        def zin = new java.util.zip.ZipInputStream(ins)
        def e
        while ((e = zin.nextEntry) != null) {
            String n = e.name
            if (e.isDirectory() || n == 'module-info.class' || n.startsWith('META-INF/versions/') ||
                    n ==~ /META-INF\/.*\.(SF|RSA|DSA|MF|kotlin_module|version|pro)/ ) continue
            byte[] b = zin.readAllBytes()
            if (n.startsWith('META-INF/services/')) { services[n] = (services[n] ?: '') + new String(b, 'UTF-8') + '\n'; continue }
            if (n.startsWith('META-INF/')) continue
            File t = new File(classes, n)
            t.parentFile.mkdirs()
            t.bytes = b
        }
    }
    files.each { ga, f ->
        if (f.name.endsWith('.aar')) {
            File d = dirs[ga]
            d.mkdirs()
            def zip = new ZipFile(f)
            zip.entries().each { e ->
                if (e.isDirectory()) return
                File t = new File(d, e.name)
                t.parentFile.mkdirs()
                t.bytes = zip.getInputStream(e).bytes
            }
            zip.close()
            new File(d, 'classes.jar').with { if (it.exists()) it.withInputStream { unzipClasses(it) } }
            new File(d, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j -> j.withInputStream { unzipClasses(it) } }
        } else {
            f.withInputStream { unzipClasses(it) }
        }
    }
    services.each { n, text -> File t = new File(classes, n); t.parentFile.mkdirs(); t.text = text }
    // aapt2-only syntax and API 30+ resources in library res, rewritten for aapt v1
    dirs.values().each { d ->
        File res = new File(d, 'res')
        if (!res.isDirectory()) return
        res.listFiles().each { sub ->
            def m = sub.name =~ /-v(\d+)/
            if (m.find() && (m.group(1) as int) >= 30) { sub.deleteDir(); return }
            if (!sub.name.startsWith('values')) return
            sub.listFiles().findAll { it.name.endsWith('.xml') }.each { x ->
                String t = x.getText('UTF-8')
                String n = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                        .replaceAll(/<attr format="[^"]*" (name="android:[^"]+")/, '<attr $1')
                        .replaceAll(/<dimen name="([^"]+)">([-0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                if (n != t) x.setText(n, 'UTF-8')
            }
        }
    }
    new File(work, 'LogisticsCenter.orig').bytes = new File(classes, 'com/alibaba/android/arouter/core/LogisticsCenter.class').bytes
    stamp.text = stampText
}

// ARouter: register every route table (the library's and the app's) in LogisticsCenter.loadRouterMap()
def routeNames = [] as SortedSet
new ZipFile(files['com.alibaba:arouter-api']).with { z ->
    File cj = File.createTempFile('arouter', '.jar'); cj.bytes = z.getInputStream(z.getEntry('classes.jar')).bytes; z.close()
    new ZipFile(cj).with { z2 -> z2.entries().each { e -> def m = e.name =~ /^(com\/alibaba\/android\/arouter\/routes\/ARouter\$\$(Root|Providers|Interceptors)\$\$[^\/]+)\.class$/; if (m.find()) routeNames << m.group(1).replace('/', '.') }; z2.close() }
    cj.delete()
}
new File(base, 'src/main/java/com/alibaba/android/arouter/routes').listFiles()?.each { f ->
    def m = f.name =~ /^(ARouter\$\$(Root|Providers|Interceptors)\$\$.+)\.java$/
    if (m.find()) routeNames << 'com.alibaba.android.arouter.routes.' + m.group(1)
}
def node = new ClassNode()
new ClassReader(new File(work, 'LogisticsCenter.orig').bytes).accept(node, 0)
def method = node.methods.find { it.name == 'loadRouterMap' }
def ret = method.instructions.toArray().find { it.opcode == Opcodes.RETURN }
routeNames.each {
    method.instructions.insertBefore(ret, new LdcInsnNode(it))
    method.instructions.insertBefore(ret, new MethodInsnNode(Opcodes.INVOKESTATIC, 'com/alibaba/android/arouter/core/LogisticsCenter', 'register', '(Ljava/lang/String;)V', false))
}
method.maxStack = Math.max(method.maxStack, 1)
def cw = new ClassWriter(0)
node.accept(cw)
new File(classes, 'com/alibaba/android/arouter/core/LogisticsCenter.class').bytes = cw.toByteArray()

// ---------------------------------------------------------------- 3. aapt, R, R2, test_config
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File assets = new File(base, 'src/main/assets')
File gen = new File(out, 'generated-sources/r')
File apk = new File(out, 'resources.ap_')
def libRes = order.findAll { dirs[it] && new File(dirs[it], 'res').isDirectory() }.collect { new File(dirs[it], 'res') }
def packages = [] as LinkedHashSet
order.each { ga ->
    File d = dirs[ga]
    if (!d) return
    File rtxt = new File(d, 'R.txt')
    if (new File(d, 'res').isDirectory() || (rtxt.exists() && rtxt.length() > 0)) {
        def m = new File(d, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
        if (m.find()) packages << m.group(1)
    }
}
packages.addAll(words('android.rPackages'))
// every id that any layout names, declared up front (aapt v1 rejects forward @id references)
File idsDir = new File(work, '_ids/res/values')
idsDir.mkdirs()
def ids = [] as SortedSet
([appRes] + libRes).each { r ->
    r.listFiles()?.findAll { it.isDirectory() && !it.name.startsWith('values') }?.each { sub ->
        sub.listFiles().findAll { it.name.endsWith('.xml') }.each { x ->
            (x.getText('UTF-8') =~ /(?<![:\w])@\+?id\/([A-Za-z0-9_.]+)/).each { ids << it[1] }
        }
    }
}
new File(idsDir, 'ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ids.collect { "    <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen.path, '-F', apk.path,
           '--extra-packages', packages.join(':')]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
libRes.each { cmd += ['-S', it.path] }
cmd += ['-S', new File(work, '_ids/res').path]
if (assets.isDirectory()) cmd += ['-A', assets.path]
def inputs = [] as List
([manifest] + [appRes, assets, new File(work, '_ids')]).each { f ->
    if (f.isFile()) inputs << "${f.path} ${f.length()} ${f.lastModified()}"
    else if (f.isDirectory()) f.eachFileRecurse { if (it.isFile()) inputs << "${it.path} ${it.length()} ${it.lastModified()}" }
}
File fp = new File(out, 'aapt-inputs.txt')
String fpText = cmd.join(' ') + '\n' + inputs.sort().join('\n') + '\n' + new File(work, '_ids/res/values/ids.xml').text
if (!fp.exists() || fp.text != fpText || !apk.exists()) {
    log 'aapt'
    gen.deleteDir()
    gen.mkdirs()
    def proc = cmd.execute()
    def err = new StringBuilder()
    proc.consumeProcessOutput(err, err)
    int rc = proc.waitFor()
    if (rc != 0) {
        fp.delete()
        throw new IllegalStateException("aapt failed ($rc):\n$err")
    }
    words('android.r2Packages').each { p ->
        File r = new File(gen, p.replace('.', '/') + '/R.java')
        new File(r.parentFile, 'R2.java').text = r.text.replace('public final class R {', 'public final class R2 {')
    }
    fp.text = fpText
}
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, 'stubs/libs').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/server/java').path)

File tc = new File(out, 'test-classes/com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_merged_assets=${assets.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\nandroid_custom_package=${prop('android.package')}\n"
