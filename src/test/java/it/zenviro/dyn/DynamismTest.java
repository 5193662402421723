/*
 * Checks how Dynamism turns objects into implicit variables and how exec chains. It also checks
 * that its lists and maps are created on first use and how toString renders.
 */
package it.zenviro.dyn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.comp.sem.Semaphore;
import it.zenviro.transformer.smeupobj.SmeupClass;
import it.zenviro.transformer.smeupobj.SmeupObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

class DynamismTest {

	@Test
	void implicitVariablesLeaveKeysOfNullFieldsAlone() {
		SmeupClass c = new SmeupClass();
		c.setTipo("CN");
		c.setParametro("COL");
		SmeupObject o = new SmeupObject();
		o.setSmeupClass(c);
		o.setCodice("ERB");
		o.setTesto("Erbusco");
		Dynamism d = new Dynamism(new Semaphore());
		// NM is preset to show that the object's null name leaves the key untouched; type,
		// parameter, code and text fill T1, P1, K1 and Tx.
		d.getImplicitVariables().put("NM", "old");
		d.implicitVariables(o);
		assertEquals(Map.of("T1", "CN", "P1", "COL", "K1", "ERB", "NM", "old", "Tx", "Erbusco"), d.getImplicitVariables());
		// In the map form each key names the variable and takes the object's code. An object
		// without a code overwrites K1 with null.
		d.implicitVariables(Map.of("K1", new SmeupObject(), "K2", o));
		assertEquals(null, d.getImplicitVariables().get("K1"));
		assertEquals("ERB", d.getImplicitVariables().get("K2"));
	}

	@Test
	void execLazyGettersAndToString() {
		Dynamism d = new Dynamism();
		// A new dynamism prints event "defaultevent" and null for every other field.
		assertEquals("Dynamism{targets=null, title=null, event=defaultevent, implicitVariables=null, exec=null, SmeupVariables=null}", d.toString());
		d.exec("F(EXB;LOA10;ENT)").getTargets().add("MAT");
		d.getVariables().put("V", "1");
		assertEquals("Dynamism{targets=[MAT], title=null, event=defaultevent, implicitVariables=null, exec=F(EXB;LOA10;ENT), SmeupVariables={V=1}}", d.toString());
		// After setVariables(null), getVariables creates a new empty map.
		d.setVariables(null);
		assertTrue(d.getVariables().isEmpty());
	}
}
