// Stand-in for Mixin's weaving of the mods' mixins into the host's classes (host; not rebuilt).
package net.minecraftforge.fml.loading;

import static org.objectweb.asm.Opcodes.*;

import java.io.InputStream;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.google.gson.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

public class MixinWeaver
{
	private static final String MX = "Lorg/spongepowered/asm/mixin/", CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
	private static final Map<String, ClassNode> woven = new LinkedHashMap<>();
	private static Path dir;
	private static ClassLoader loader;

	/**
	 * In this stub the mixin classes are woven ahead of time and written back as .class files
	 * under the given folder, whereas Mixin transforms target classes as they load.
	 */
	public static void main(String[] args) throws Exception
	{
		dir = Path.of(args[0]);
		loader = new URLClassLoader(new URL[] {dir.toUri().toURL()}, MixinWeaver.class.getClassLoader());
		for(int i = 1; i < args.length; i++)
		{
			JsonObject config = parse(args[i]);
			boolean hasRefmap = config.has("refmap") && Files.exists(dir.resolve(config.get("refmap").getAsString()));
			for(JsonElement name : config.getAsJsonArray("mixins"))
				weave((config.get("package").getAsString() + "." + name.getAsString()).replace('.', '/'), hasRefmap ? parse(config.get("refmap").getAsString()).getAsJsonObject("mappings") : null);
		}
		for(ClassNode node : woven.values())
		{
			ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS)
			{
				@Override
				protected String getCommonSuperClass(String a, String b)
				{
					List<String> supers = supers(a);
					return supers(b).stream().filter(supers::contains).findFirst().orElse("java/lang/Object");
				}
			};
			node.accept(writer);
			Files.write(dir.resolve(node.name + ".class"), writer.toByteArray());
		}
	}

	private static JsonObject parse(String file) throws Exception
	{
		return JsonParser.parseString(Files.readString(dir.resolve(file))).getAsJsonObject();
	}

	private static List<String> supers(String type)
	{
		List<String> supers = new ArrayList<>();
		while(type != null)
			try(InputStream in = loader.getResourceAsStream(type + ".class"))
			{
				supers.add(type);
				type = new ClassReader(in).getSuperName();
			}
			catch(Exception e)
			{
				break;
			}
		return supers;
	}

	private static ClassNode read(String name) throws Exception
	{
		ClassNode node = new ClassNode();
		new ClassReader(Files.readAllBytes(dir.resolve(name + ".class"))).accept(node, ClassReader.SKIP_FRAMES);
		return node;
	}

	private static AnnotationNode find(List<AnnotationNode> visible, List<AnnotationNode> invisible, String name)
	{
		return Stream.of(visible, invisible).filter(Objects::nonNull).flatMap(List::stream).filter(node -> node.desc.equals(MX + name)).findFirst().orElse(null);
	}

	@SuppressWarnings("unchecked")
	private static <T> T value(AnnotationNode node, String key, T fallback)
	{
		int index = node == null || node.values == null ? -1 : node.values.indexOf(key);
		return index < 0 || index % 2 != 0 ? fallback : (T) node.values.get(index + 1);
	}

	private static void weave(String name, JsonObject refmap) throws Exception
	{
		ClassNode mixin = read(name);
		AnnotationNode annotation = find(mixin.visibleAnnotations, mixin.invisibleAnnotations, "Mixin;");
		List<String> targets = new ArrayList<>(value(annotation, "targets", List.<String>of()));
		value(annotation, "value", List.<Type>of()).forEach(type -> targets.add(type.getInternalName()));
		String prefix = "handler$" + name.substring(name.lastIndexOf('/') + 1) + "$";
		for(String targetName : targets)
		{
			ClassNode target = woven.containsKey(targetName) ? woven.get(targetName) : read(targetName);
			if(target.methods.stream().anyMatch(m -> m.name.startsWith(prefix)))
				continue;
			woven.put(targetName, target);
			Remapper remapper = new SimpleRemapper(name, targetName);
			for(MethodNode method : mixin.methods)
			{
				AnnotationNode inject = find(method.visibleAnnotations, method.invisibleAnnotations, "injection/Inject;");
				String desc = remapper.mapMethodDesc(method.desc), handler = inject == null ? method.name : prefix + method.name;
				if(method.name.startsWith("<") || (method.access & ACC_ABSTRACT) != 0 || find(method.visibleAnnotations, method.invisibleAnnotations, "Shadow;") != null || target.methods.stream().anyMatch(m -> m.name.equals(handler) && m.desc.equals(desc)))
					continue;
				// Any other Mixin injector, accessor or overwrite annotation, such as @Redirect,
				// @ModifyArg, @Accessor or @Overwrite, is rejected here with an exception, unlike
				// Mixin, which applies them.
				for(String other : Stream.of(method.visibleAnnotations, method.invisibleAnnotations).filter(Objects::nonNull).flatMap(List::stream).filter(a -> a != inject).map(a -> a.desc).toList())
					if(other.matches("Lorg/spongepowered/asm/mixin/(injection/|gen/|Overwrite;).*"))
						throw new UnsupportedOperationException(other + " on " + name + "." + method.name);
				MethodNode copy = new MethodNode(inject == null ? method.access : method.access & ~(ACC_PUBLIC | ACC_PROTECTED) | ACC_PRIVATE, handler, desc, remapper.mapSignature(method.signature, false), method.exceptions.toArray(new String[0]));
				method.accept(new MethodRemapper(copy, remapper));
				target.methods.add(copy);
				// Only @At("HEAD") is accepted here and any other injection point throws, whereas
				// Mixin also supports points such as RETURN, TAIL and INVOKE.
				for(AnnotationNode at : value(inject, "at", List.<AnnotationNode>of()))
					if(!"HEAD".equals(value(at, "value", "")))
						throw new UnsupportedOperationException("@At(\"" + value(at, "value", "") + "\") on " + name + "." + method.name);
				for(String selector : value(inject, "method", List.<String>of()))
				{
					String ref = refmap != null && refmap.has(name) && refmap.getAsJsonObject(name).has(selector) ? refmap.getAsJsonObject(name).get(selector).getAsString() : selector;
					int paren = ref.indexOf('(') < 0 ? ref.length() : ref.indexOf('(');
					String methodName = ref.substring(ref.lastIndexOf(';', paren) + 1, paren), targetDesc = paren < ref.length() ? ref.substring(paren) : null;
					Type[] args = Type.getArgumentTypes(method.desc);
					MethodNode into = target.methods.stream().filter(m -> m.name.equals(methodName) && m.instructions.size() > 0 && (targetDesc != null ? m.desc.equals(targetDesc) : args.length == 1 || Arrays.equals(Type.getArgumentTypes(m.desc), Arrays.copyOf(args, args.length - 1)))).findFirst().orElseThrow(() -> new IllegalStateException("No method " + ref + " in " + targetName + " for " + name));
					inject(target, into, handler, desc, args.length > 1, value(inject, "cancellable", false));
					System.out.println("Mixin: " + name.replace('/', '.') + " -> " + targetName.replace('/', '.') + "." + methodName);
				}
			}
			mixin.interfaces.stream().filter(itf -> !target.interfaces.contains(itf)).forEach(target.interfaces::add);
			for(FieldNode field : mixin.fields)
				if(find(field.visibleAnnotations, field.invisibleAnnotations, "Shadow;") == null && target.fields.stream().noneMatch(f -> f.name.equals(field.name)))
					target.fields.add(new FieldNode(field.access, field.name, remapper.mapDesc(field.desc), remapper.mapSignature(field.signature, true), field.value));
		}
	}

	private static void inject(ClassNode target, MethodNode into, String handler, String desc, boolean passArgs, boolean cancellable)
	{
		boolean isStatic = (into.access & ACC_STATIC) != 0;
		Type ret = Type.getReturnType(into.desc);
		String ci = ret.getSort() == Type.VOID ? CI : CI + "Returnable", value = ret.getSort() >= Type.ARRAY ? "Ljava/lang/Object;" : ret.getDescriptor();
		int local = into.maxLocals++, slot = isStatic ? 0 : 1;
		LabelNode skip = new LabelNode();
		InsnList code = new InsnList();
		Stream.of(new TypeInsnNode(NEW, ci), new InsnNode(DUP), new LdcInsnNode(into.name), new InsnNode(cancellable ? ICONST_1 : ICONST_0), new MethodInsnNode(INVOKESPECIAL, ci, "<init>", "(Ljava/lang/String;Z)V", false), new VarInsnNode(ASTORE, local)).forEach(code::add);
		if(!isStatic)
			code.add(new VarInsnNode(ALOAD, 0));
		for(Type arg : passArgs ? Type.getArgumentTypes(into.desc) : new Type[0])
			code.add(new VarInsnNode(arg.getOpcode(ILOAD), (slot += arg.getSize()) - arg.getSize()));
		code.add(new VarInsnNode(ALOAD, local));
		code.add(new MethodInsnNode(isStatic ? INVOKESTATIC : INVOKESPECIAL, target.name, handler, desc, (target.access & ACC_INTERFACE) != 0));
		if(cancellable)
		{
			Stream.of(new VarInsnNode(ALOAD, local), new MethodInsnNode(INVOKEVIRTUAL, ci, "isCancelled", "()Z", false), new JumpInsnNode(IFEQ, skip)).forEach(code::add);
			if(ret.getSort() != Type.VOID)
				Stream.of(new VarInsnNode(ALOAD, local), new MethodInsnNode(INVOKEVIRTUAL, ci, value.length() > 1 ? "getReturnValue" : "getReturnValue" + value, "()" + value, false)).forEach(code::add);
			if(value.length() > 1)
				code.add(new TypeInsnNode(CHECKCAST, ret.getInternalName()));
			Stream.of(new InsnNode(ret.getOpcode(IRETURN)), skip).forEach(code::add);
		}
		into.instructions.insert(code);
	}
}
