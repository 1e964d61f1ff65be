// Stand-in for Epic Fight's capabilities.
package net.epicfight.world.capabilities;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public class EpicFightCapabilities {
	public static final Map<LivingEntity, Object> PATCHES = new WeakHashMap<>();

	public static <T> T getEntityPatch(LivingEntity entity, Class<T> type) {
		Object patch = PATCHES.get(entity);
		return type.isInstance(patch) ? type.cast(patch) : null;
	}
}
