/*
 * Drives the patient form endpoints through MockMvc against a full Spring Boot context and the
 * database behind the shared Jdbc connection. Each test saves rows through POST /form/savePasien
 * using ids from 990001 to 990009, then checks update, detail, delete and error responses by exact
 * body text or JSON fields. An after-each hook deletes that id range with direct SQL so that ids
 * can be reused.
 */
package com.galvotec;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.galvotec.jdbc.Jdbc;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class FormControllerTests {

	@Autowired
	MockMvc mvc;

	@AfterEach
	void removeRows() throws Exception {
		// Runs after every test, including failed ones. It goes through the raw connection instead
		// of the endpoints, so rows left by any insert are gone before the next test.
		Jdbc.connection.createStatement().executeUpdate("DELETE FROM datapasien WHERE id BETWEEN 990001 AND 990009");
	}

	/**
	 * Sends every form field, but Harga and Tgl2 are fixed, so detail checks expect 150000 and
	 * 2026-12-12 whatever the caller passes.
	 */
	ResultActions send(String url, String id, String info, String tgl1, String rawat, String finger) throws Exception {
		return mvc.perform(post(url).param("Id", id).param("info", info).param("Harga", "150000")
				.param("Tgl1", tgl1).param("Tgl2", "2026-12-12").param("jenisRawat", rawat).param("statusFinger", finger));
	}

	@Test
	void formShowsCareTypes() throws Exception {
		// The rendered form must post to the save endpoint and offer care types 1 to 4 with
		// exactly these labels.
		mvc.perform(get("/form")).andExpect(status().isOk())
				.andExpect(content().string(containsString("action=\"/form/savePasien\"")))
				.andExpect(content().string(containsString("<option value=\"1\">Kontrol</option>")))
				.andExpect(content().string(containsString("<option value=\"2\">Rawat Jalan</option>")))
				.andExpect(content().string(containsString("<option value=\"3\">Rawat Inap</option>")))
				.andExpect(content().string(containsString("<option value=\"4\">IGD</option>")));
	}

	@Test
	void saveThenDetail() throws Exception {
		send("/form/savePasien", "990001", "Demam", "2026-12-10", "2", "true").andExpect(content().string("Data inserted by Admin"));
		// Detail answers with lower-cased JSON keys, and these assertions expect string values
		// even for id, price and the fingerprint flag.
		mvc.perform(get("/form/detail").param("Id", "990001"))
				.andExpect(jsonPath("$.id").value("990001")).andExpect(jsonPath("$.info").value("Demam"))
				.andExpect(jsonPath("$.harga").value("150000")).andExpect(jsonPath("$.tgl1").value("2026-12-10"))
				.andExpect(jsonPath("$.tgl2").value("2026-12-12")).andExpect(jsonPath("$.jenisrawat").value("2"))
				.andExpect(jsonPath("$.statusfinger").value("true"));
	}

	@Test
	void updateThenDetail() throws Exception {
		send("/form/savePasien", "990002", "Demam", "2026-12-10", "2", "true");
		// Overwrites info, Tgl1, care type and fingerprint status of the row saved just before,
		// then confirms each new value through detail.
		send("/form/update", "990002", "Batuk", "2026-12-11", "4", "false").andExpect(content().string("Data Updated by Admin"));
		mvc.perform(get("/form/detail").param("Id", "990002"))
				.andExpect(jsonPath("$.info").value("Batuk")).andExpect(jsonPath("$.tgl1").value("2026-12-11"))
				.andExpect(jsonPath("$.jenisrawat").value("4")).andExpect(jsonPath("$.statusfinger").value("false"));
	}

	@Test
	void deleteThenDetailIsEmpty() throws Exception {
		send("/form/savePasien", "990003", "Demam", "2026-12-10", "1", "true");
		mvc.perform(delete("/form/delete").param("Id", "990003")).andExpect(content().string("Data Deleted by Admin"));
		mvc.perform(get("/form/detail").param("Id", "990003")).andExpect(content().json("{}"));
	}

	@Test
	void errorPaths() throws Exception {
		send("/form/savePasien", "990004", "Demam", "2026-12-10", "1", "true");
		// A second save with the same id must be rejected, answering status 500 with this exact
		// text.
		send("/form/savePasien", "990004", "Demam", "2026-12-10", "1", "true")
				.andExpect(status().isInternalServerError()).andExpect(content().string("Error inserting data"));
		// 990005 is never saved, so both update and delete must answer "No Data ", whose trailing
		// space is part of the expected body.
		send("/form/update", "990005", "Batuk", "2026-12-11", "3", "false").andExpect(content().string("No Data "));
		mvc.perform(delete("/form/delete").param("Id", "990005")).andExpect(content().string("No Data "));
	}
}
