package compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.Test;

import standin.Loader;
import tschipp.palladium.client.rendering.PlayerSkinHandler;

class LoadingTest {
	@Test
	void loaderCreatesTheModUnderTheIdThatModsTomlDeclares() throws Exception {
		String id = Loader.modId();
		assertEquals(id, EpicFightPalladiumCompat.class.getAnnotation(Mod.class).value());
		assertInstanceOf(EpicFightPalladiumCompat.class, Loader.loadMod(id));
	}

	@Test
	void nullSkinGivesNullAndASetSkinGoesThrough() {
		assertNull(new PlayerSkinHandler(null).getCurrentSkin());
		assertEquals("steve", new PlayerSkinHandler("steve").getCurrentSkin());
	}
}
