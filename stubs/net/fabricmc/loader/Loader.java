// Stand-in for Fabric Loader: weaves the mixins with the real Mixin and runs entrypoints.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.*;
import java.lang.invoke.MethodHandles;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.class_1282;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract
    implements IClassBytecodeProvider, IGlobalPropertyService {
  private static final Map<IPropertyKey, Object> properties = new HashMap<>();
  private static IMixinTransformerFactory transformers;
  private static Mod mod;

  static class Mod {
    List<String> mixins;
    Map<String, List<String>> entrypoints;
  }

  /** The first call weaves class_1309. */
  public static synchronized void load(String... keys) throws Exception {
    // Only the first call reads the mod file, boots Mixin and weaves class_1309, the only class
    // woven; Fabric Loader weaves each target class as its class loader loads it.
    if (mod == null) {
      mod = new Gson().fromJson(new InputStreamReader(read("fabric.mod.json")), Mod.class);
      MixinBootstrap.init();
      mod.mixins.forEach(Mixins::addConfiguration);
      var name = "net.minecraft.class_1309";
      var woven = transformers.createTransformer().transformClassBytes(name, name, bytes(name));
      MethodHandles.privateLookupIn(class_1282.class, MethodHandles.lookup()).defineClass(woven);
    }
    // Entrypoints run again, as new instances, on every call, and any key but main or client is
    // treated as data generation.
    for (String key : keys) {
      for (String type : mod.entrypoints.get(key)) {
        var entrypoint = Class.forName(type).getConstructor().newInstance();
        switch (key) {
          case "main" -> ((ModInitializer) entrypoint).onInitialize();
          case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
          default -> ((DataGeneratorEntrypoint) entrypoint)
              .onInitializeDataGenerator(new FabricDataGenerator());
        }
      }
    }
  }

  static InputStream read(String file) { return Loader.class.getResourceAsStream("/" + file); }

  static byte[] bytes(String name) throws IOException {
    return read(name.replace('.', '/') + ".class").readAllBytes();
  }

  public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }

  public void offer(IMixinInternal internal) {
    if (internal instanceof IMixinTransformerFactory factory) transformers = factory;
    super.offer(internal);
  }

  public String getName() { return "Loader"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return null; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return read(name); }
  public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }

  public ClassNode getClassNode(String name, boolean run) throws IOException {
    return getClassNode(name, run, 0);
  }

  public ClassNode getClassNode(String name, boolean run, int flags) throws IOException {
    var node = new ClassNode();
    new ClassReader(bytes(name)).accept(node, flags);
    return node;
  }

  public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
  public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  public String getPropertyString(IPropertyKey key, String or) { return getProperty(key, or); }

  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key, T or) { return (T) properties.getOrDefault(key, or); }
}
