/*
 * Passes only if the full Spring application context starts without error.
 */
package com.galvotec;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class FormApplicationTests {

	@Test
	void contextLoads() {
	}

}
