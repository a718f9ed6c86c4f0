// Writes the small classes Dagger generates beside a component and that AppComponent.java calls: for each
// `X_MembersInjector.injectY(instance, value)` (or XMembersInjector, XMembers, XInjector, XInjection) a static setter of X's field y; for each module factory
// (`Module_ProvideYFactory.provideY/provide(module, deps...)`, `ModuleYFactory.provideY(...)`) a static method that
// calls the module's provideY. Types come from the compiled classes, so it runs after a compile:
//   mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt
//   java -cp target/classes:$(cat target/cp.txt) tools/DaggerHelpers.java src/main/java
// Only helpers whose class and module compile are written; the others are listed as waiting.
import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Reads the component's source as plain text and pulls out every call it makes to a generated
 * injector, module factory or key module. It resolves each name to a fully qualified class through
 * the component's imports and loads the target classes by reflection, so the signatures it writes
 * match the compiled types. Each helper is then written as a source file under the root.
 */
public class DaggerHelpers {
    /**
     * Resolved against the source root given as the first argument.
     */
    static final String COMPONENT = "uk/co/alviro/creditcard/app/AppComponent.java";
    /**
     * Each generated file carries this mark, and ours() overwrites an existing file only when it
     * finds it, so a hand-written file of the same name is left alone.
     */
    static final String MARK = "// Written by tools/DaggerHelpers.java";

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args.length > 0 ? args[0] : "src/main/java");
        String text = Files.readString(root.resolve(COMPONENT));
        String ownPackage = "uk.co.alviro.creditcard.app";
        // Simple name to fully qualified name, taken from single-type imports only. Static and
        // wildcard imports fail the pattern, and putIfAbsent keeps the first import of a simple
        // name.
        Map<String, String> imports = new HashMap<>();
        Matcher im = Pattern.compile("^import\\s+([\\w.]+)\\.(\\w+);", Pattern.MULTILINE).matcher(text);
        while (im.find()) imports.putIfAbsent(im.group(2), im.group(1) + "." + im.group(2));
        Set<String> modules = new TreeSet<>();
        // Every capitalised word ending in Module anywhere in the text is collected, with its
        // qualifier when present. The factory stage later finds a module's class by simple name
        // among these.
        Matcher mm = Pattern.compile("\\b((?:[a-z]\\w*\\.)+)?([A-Z]\\w*Module)\\b").matcher(text);
        while (mm.find()) modules.add(resolve(mm.group(1), mm.group(2), imports, ownPackage));

        // helper class -> (called method -> target member)
        Map<String, Map<String, String>> injectors = new TreeMap<>(), factories = new TreeMap<>();
        // The component names the injectors of its merged pieces in five forms: X_MembersInjector, XMembersInjector,
        // XMembers, XInjector and XInjection, each setting the fields of X.
        Matcher mi = Pattern.compile("\\b((?:[a-z]\\w*\\.)+)?([A-Z]\\w*?)(_MembersInjector|MembersInjector|Members|Injector|Injection)\\.(inject\\w+)\\(").matcher(text);
        // Maps a helper to the class it injects by cutting the matched suffix, e.g.
        // a.b.Foo_MembersInjector minus "_MembersInjector" gives a.b.Foo.
        Map<String, String> targets = new HashMap<>();
        while (mi.find()) {
            String cls = resolve(mi.group(1), mi.group(2) + mi.group(3), imports, ownPackage);
            targets.put(cls, cls.substring(0, cls.length() - mi.group(3).length()));
            // Only the keys are read later; the value repeats the method name.
            injectors.computeIfAbsent(cls, k -> new TreeMap<>()).put(mi.group(4), mi.group(4));
        }
        Matcher mf = Pattern.compile("\\b((?:[a-z]\\w*\\.)+)?(\\w+Factory)\\.(provide\\w*)\\(").matcher(text);
        while (mf.find()) {
            String name = mf.group(2), called = mf.group(3), module, method;
            // Underscore shape: AppModule_ProvideClockFactory gives module AppModule and method
            // "p" + "rovideClock", i.e. provideClock, whatever name the component called.
            Matcher u = Pattern.compile("(\\w+Module)_(Provide\\w*)Factory").matcher(name);
            // Joined shape: AppModuleClockFactory.provideClock( gives module AppModule, and the
            // called name is the module method. A bare provide() in this shape cannot name the
            // method, so it is skipped.
            Matcher p = Pattern.compile("(\\w+Module)(\\w+)Factory").matcher(name);
            if (u.matches()) { module = u.group(1); method = "p" + u.group(2).substring(1); }
            else if (p.matches() && !called.equals("provide")) { module = p.group(1); method = called; }
            else continue;
            String cls = resolve(mf.group(1), name, imports, ownPackage);
            // Stored as "module#method" and split again when the factory helper is built.
            factories.computeIfAbsent(cls, k -> new TreeMap<>()).put(called, module + "#" + method);
        }

        // This loader sees whatever class path the tool was started with, so compiled app classes
        // and dependencies must be on it.
        ClassLoader loader = DaggerHelpers.class.getClassLoader();
        List<String> waiting = new ArrayList<>();
        int written = 0;
        for (var e : injectors.entrySet()) {
            String helper = e.getKey(), target = targets.get(helper);
            if (!ours(root, helper, loader)) continue;
            // If the class derived from the helper's name does not load, the import of its simple
            // name is tried. This covers a helper that resolved to the component's own package
            // while the class lives elsewhere.
            Class<?> c = load(target, loader);
            if (c == null) c = load(imports.getOrDefault(simple(target), target), loader);
            if (c == null) { waiting.add(helper + " (class " + target + ")"); continue; }
            StringBuilder body = new StringBuilder();
            for (String inject : e.getValue().keySet()) {
                // "injectViewModelFactory" gives "viewModelFactory": the character after the six
                // letters of "inject" is lowercased and the rest kept. The regex guarantees at
                // least one character follows "inject".
                String prop = Character.toLowerCase(inject.charAt(6)) + inject.substring(7);
                Field f = field(c, prop);
                // A setter such as setViewModelFactory is looked up only when no accessible field
                // exists.
                Method setter = f != null ? null : setter(c, "set" + inject.substring(6));
                if (f == null && setter == null) { waiting.add(helper + "." + inject + " (member " + prop + ")"); continue; }
                // The generic type is used so that parameterised field types keep their type
                // arguments in the written signature.
                String type = name(f != null ? f.getGenericType() : setter.getGenericParameterTypes()[0]);
                // Dagger's injector takes the class that declares the member, so a subclass of it that is not a
                // subclass of the injector's namesake (a Hilt screen under BaseActivity's injector) is taken too.
                Class<?> owner = f != null ? f.getDeclaringClass() : setter.getDeclaringClass();
                // Writes e.g. public static void injectFoo(Owner instance, Bar value) {
                // instance.foo = value; }.
                body.append("\n    public static void ").append(inject).append("(").append(name(owner)).append(" instance, ")
                    .append(type).append(" value) {\n        ")
                    .append(f != null ? "instance." + prop + " = value;" : "instance." + setter.getName() + "(value);")
                    .append("\n    }\n");
            }
            // A helper whose members all failed is not written; its members appear only in the
            // waiting list.
            if (body.length() > 0) { write(root, helper, "sets the fields that " + simple(target) + " has injected", body); written++; }
        }
        for (var e : factories.entrySet()) {
            String helper = e.getKey();
            if (!ours(root, helper, loader)) continue;
            StringBuilder body = new StringBuilder();
            for (var call : e.getValue().entrySet()) {
                String[] mod = call.getValue().split("#");
                Method m = null;
                // If several modules share a simple name, the first one in sorted order that has
                // the method wins. Within one class the loop keeps the last public method of that
                // name.
                for (String fqn : modules) {
                    if (!simple(fqn).equals(mod[0])) continue;
                    Class<?> c = load(fqn, loader);
                    if (c != null) for (Method cand : c.getMethods()) if (cand.getName().equals(mod[1])) m = cand;
                    if (m != null) break;
                }
                if (m == null) { waiting.add(helper + "." + call.getKey() + " (" + mod[0] + "." + mod[1] + ")"); continue; }
                // The module instance comes first, then arg0..argN in the provider's parameter
                // order.
                StringBuilder params = new StringBuilder(name(m.getDeclaringClass()) + " instance"), argsOut = new StringBuilder();
                Type[] types = m.getGenericParameterTypes();
                for (int i = 0; i < types.length; i++) {
                    params.append(", ").append(name(types[i])).append(" arg").append(i);
                    argsOut.append(i == 0 ? "" : ", ").append("arg").append(i);
                }
                String result = "instance." + m.getName() + "(" + argsOut + ")";
                // Primitive results cannot be null, so only reference results are wrapped in
                // Dagger's null check for provider methods.
                boolean primitive = m.getReturnType().isPrimitive();
                body.append("\n    public static ").append(name(m.getGenericReturnType())).append(" ").append(call.getKey())
                    .append("(").append(params).append(") {\n        return ")
                    .append(primitive ? result : "dagger.internal.Preconditions.checkNotNullFromProvides(" + result + ")")
                    .append(";\n    }\n");
            }
            if (body.length() > 0) { write(root, helper, "calls the module's provider method", body); written++; }
        }
        // Hilt's key module for each view model in the factory's map (`XViewModelKeyModule.provide()`): it marks
        // the view model's class as one that the Hilt factory makes.
        Matcher mk = Pattern.compile("\\b((?:[a-z]\\w*\\.)+)?([A-Z]\\w*)KeyModule\\.provide\\(\\)").matcher(text);
        Set<String> keyModules = new TreeSet<>();
        while (mk.find()) keyModules.add(resolve(mk.group(1), mk.group(2) + "KeyModule", imports, ownPackage));
        for (String helper : keyModules) {
            if (!ours(root, helper, loader)) continue;
            String target = helper.substring(0, helper.length() - "KeyModule".length());
            // The helper is written only when the view model's class loads.
            if (load(target, loader) == null) { waiting.add(helper + " (class " + target + ")"); continue; }
            write(root, helper, "marks " + simple(target) + " as a view model that the Hilt factory makes",
                new StringBuilder("\n    public static boolean provide() {\n        return true;\n    }\n"));
            written++;
        }
        System.out.println("written: " + written + " helper classes; waiting: " + waiting.size());
        for (String w : waiting) System.out.println("  waiting: " + w);
    }

    /**
     * The regex's qualifier group keeps its trailing dot, so concatenation yields the full name.
     * An unqualified name goes through the imports, else the component's own package.
     */
    static String resolve(String qualifier, String name, Map<String, String> imports, String ownPackage) {
        if (qualifier != null) return qualifier + name;
        return imports.getOrDefault(name, ownPackage + "." + name);
    }

    /** A helper is written here unless a library or a hand-written file already holds it. */
    static boolean ours(Path root, String helper, ClassLoader loader) throws IOException {
        Path file = root.resolve(helper.replace('.', '/') + ".java");
        // An existing file is replaced only if it was written by this tool. Otherwise the helper
        // is written only when no class of that name is already on the class path.
        if (Files.exists(file)) return Files.readString(file).contains(MARK);
        return load(helper, loader) == null;
    }

    static Class<?> load(String fqn, ClassLoader loader) {
        // Loads without running static initialisers. Any failure, including linkage errors from a
        // missing dependency, counts as not present.
        try { return Class.forName(fqn, false, loader); } catch (Throwable t) { return null; }
    }

    static Field field(Class<?> c, String name) {
        // Walks up the superclass chain and returns the first declaration of the name that is
        // neither private nor final. A private or final one at a lower level keeps the search
        // going upward.
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                if (!Modifier.isPrivate(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) return f;
            } catch (NoSuchFieldException | NoClassDefFoundError ignored) { }
        }
        return null;
    }

    static Method setter(Class<?> c, String name) {
        // Returns the first public one-argument method of that name, including inherited ones. The
        // order among overloads follows getMethods.
        for (Method m : c.getMethods()) if (m.getName().equals(name) && m.getParameterCount() == 1) return m;
        return null;
    }

    static String name(Type t) {
        // Class objects give their canonical name, so nested classes use dots. Parameterised and
        // other types use their type name with each '$' turned into '.'.
        return (t instanceof Class<?> c ? c.getCanonicalName() : t.getTypeName().replace('$', '.'));
    }

    /**
     * A name without a dot is returned whole, since lastIndexOf gives -1.
     */
    static String simple(String fqn) { return fqn.substring(fqn.lastIndexOf('.') + 1); }

    static void write(Path root, String helper, String what, StringBuilder body) throws IOException {
        int dot = helper.lastIndexOf('.');
        // Expects a package-qualified name.
        String pkg = helper.substring(0, dot), cls = helper.substring(dot + 1);
        Path file = root.resolve(helper.replace('.', '/') + ".java");
        Files.createDirectories(file.getParent());
        // The class is final with a private constructor, so it serves only as a holder of the
        // static methods in body.
        Files.writeString(file, "package " + pkg + ";\n\n" + MARK + " from AppComponent's calls: the class Dagger generates\n// beside the graph that " + what + ".\npublic final class " + cls + " {\n    private " + cls + "() {\n    }\n" + body + "}\n");
    }
}
