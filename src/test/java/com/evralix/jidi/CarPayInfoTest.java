/*
 * Uses reflection on every public CAR_PAY_CODE_ constant to check that its code maps to the suffix
 * of its own name and back. An unknown string such as "999" must map to 0.
 */
package com.evralix.jidi;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class CarPayInfoTest {
	@Test
	public void everyCarPayCodeGoesToItsStringAndBack() throws Exception {
		for(Field field : CarPayInfo.class.getFields()) {
			if(!field.getName().startsWith("CAR_PAY_CODE_"))
				continue;
			// getInt(null) reads the static value; an instance field or a field that isn't an int
			// would throw.
			int code = field.getInt(null);
			String string = CarPayInfo.getPayStringByCode(code);
			assertEquals(field.getName(), "CAR_PAY_CODE_" + string);
			assertEquals(code, CarPayInfo.getPaycodeByString(string));
		}
		assertEquals(0, CarPayInfo.getPaycodeByString("999"));
	}
}
