/*
 * Checks how Semaphore picks its light from the element value against two thresholds, and how it
 * reads its width and type. It also checks attribute lookup in its own section and in a named one.
 * Each semaphore comes from the helper with thresholds 10 and 1000.5, plus SEM attributes given as
 * name and value pairs.
 */
package it.zenviro.comp.sem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.comp.ComponentType;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.smeupele.SmeupElement;
import it.zenviro.transformer.smeupele.SmeupElementData;

import org.junit.jupiter.api.Test;

class SemaphoreTest {

	private static Semaphore semaphore(String value, String... attributes) {
		SmeupElement e = new SmeupElement();
		e.setValue(value);
		e.setThreshold1("10");
		e.setThreshold2("1.000,5");
		SmeupElementData data = new SmeupElementData();
		data.setElement(e);
		Setup s = new Setup();
		// Attributes come in pairs, name then value; an odd count throws at attributes[i + 1].
		for (int i = 0; i < attributes.length; i += 2) {
			s.getAttributes(SetupKey.SEM).put(attributes[i], attributes[i + 1]);
		}
		Semaphore sem = new Semaphore();
		sem.setSetup(s);
		sem.setSmeupElementData(data);
		return sem;
	}

	private static String lights(Semaphore sem) {
		return sem.getGreenClass() + "/" + sem.getYellowClass() + "/" + sem.getRedClass();
	}

	@Test
	void lights() {
		// "9,5" is 9.5, below 10, so green; "1.000" is 1000, between the thresholds, so yellow;
		// "1.000,6" is above 1000.5, so red.
		Semaphore green = semaphore("9,5");
		assertEquals("-smeup-sem-active//", lights(green));
		assertEquals("9,5", green.getGreenValue());
		assertEquals("/-smeup-sem-active/", lights(semaphore("1.000")));
		assertEquals("1.000,6", semaphore("1.000,6").getRedValue());
		assertEquals("//-smeup-sem-active", lights(semaphore("1.000,6")));
		// Inv set to Yes swaps the ends: 9, below the lower threshold, lights red, and 2000, above
		// the upper, lights green.
		assertEquals("//-smeup-sem-active", lights(semaphore("9", "Inv", "Yes")));
		assertEquals("-smeup-sem-active//", lights(semaphore("2.000", "Inv", "Yes")));
		// An empty or unreadable value lights no light at all.
		assertEquals("//", lights(semaphore("")));
		assertEquals("//", lights(semaphore("x")));
	}

	@Test
	void widthAndType() {
		// Width defaults to "80"; " 120 " is trimmed to "120", and "50%", not a number, falls back
		// to "80".
		assertEquals("80", semaphore("1").getWidth());
		assertEquals("120", semaphore("1", "Width", " 120 ").getWidth());
		assertEquals("80", semaphore("1", "Width", "50%").getWidth());
		assertFalse(semaphore("1").isGraphic());
		assertTrue(semaphore("1", "Type", "Graphic").isGraphic());
	}

	@Test
	void attributesFromOwnAndNamedSection() {
		Semaphore sem = new Semaphore();
		// A semaphore without a setup finds no attribute in any section.
		assertFalse(sem.existAttribute("Width"));
		assertFalse(sem.existAttribute(ComponentType.ACC, "Width"));
		sem = semaphore("1", "Width", "50");
		sem.getSetup().getAttributes(SetupKey.ACC).put("Lang", "it");
		assertEquals("50", sem.getAttributeValue("Width"));
		// The one-argument lookup reads only SEM, so Lang, put in ACC, is found only by naming
		// ComponentType.ACC.
		assertFalse(sem.existAttribute("Lang"));
		assertTrue(sem.existAttribute(ComponentType.ACC, "Lang"));
		assertEquals("it", sem.getAttributeValue(ComponentType.ACC, "Lang"));
	}
}
