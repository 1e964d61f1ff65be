// Stand-in for Forge's loader and its Mixin service, as a Java agent.
package standin;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.fml.common.Mod;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static IMixinTransformer transformer;
	private static final Map<IPropertyKey, Object> properties = new HashMap<>();

	private record Key(String name) implements IPropertyKey {}

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		for(URL url : Collections.list(ClassLoader.getSystemResources("META-INF/MANIFEST.MF"))) {
			String configs = new Manifest(url.openStream()).getMainAttributes().getValue("MixinConfigs");
			if(configs != null) Mixins.addConfigurations(configs.split(","));
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if(loader == null) return null;
				String className = name.replace('/', '.');
				return transformer.transformClassBytes(className, className, bytes);
			}
		});
	}

	// Creates the @Mod class of the modId in mods.toml
	public static Object loadMod() throws Exception {
		Path toml = Path.of(Loader.class.getResource("/META-INF/mods.toml").toURI());
		Matcher id = Pattern.compile("modId\\s*=\\s*\"(.+)\"").matcher(Files.readString(toml));
		// Only the first modId in mods.toml is read, whereas Forge loads every mod entry the file
		// declares.
		id.find();
		for(Path file : (Iterable<Path>)Files.walk(toml.getParent().getParent()).filter(p -> p.toString().endsWith(".class"))::iterator) {
			ClassNode node = new ClassNode();
			new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
			if(node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.equals(Type.getDescriptor(Mod.class)) && id.group(1).equals(a.values.get(1)))) {
				return Class.forName(Type.getObjectType(node.name).getClassName()).getConstructor().newInstance();
			}
		}
		throw new ClassNotFoundException(id.group(1));
	}

	public void offer(IMixinInternal internal) {
		if(internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
		super.offer(internal);
	}

	protected ILogger createLogger(String name) {
		return new LoggerAdapterConsole(name);
	}

	public String getName() {
		return "stand-in loader";
	}

	public boolean isValid() {
		return true;
	}

	public IClassProvider getClassProvider() {
		return this;
	}

	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	public IClassTracker getClassTracker() {
		return null;
	}

	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	public InputStream getResourceAsStream(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public URL[] getClassPath() {
		return new URL[0];
	}

	public Class<?> findClass(String name) throws ClassNotFoundException {
		return Class.forName(name);
	}

	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, getClass().getClassLoader());
	}

	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		return findClass(name, initialize);
	}

	public ClassNode getClassNode(String name) throws IOException {
		return getClassNode(name, true);
	}

	public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
		return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
	}

	/**
	 * runTransformers is ignored and the bytes come unchanged from the class path, whereas Mixin
	 * services run them through the platform's transformers when it is true.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(name).accept(node, flags);
		return node;
	}

	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	public <T> T getProperty(IPropertyKey key) {
		return getProperty(key, null);
	}

	public void setProperty(IPropertyKey key, Object value) {
		properties.put(key, value);
	}

	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T)properties.getOrDefault(key, defaultValue);
	}

	public String getPropertyString(IPropertyKey key, String defaultValue) {
		return String.valueOf(properties.getOrDefault(key, defaultValue));
	}
}
