/*
 * Serves the patient form page and four endpoints under form/ that pass every request parameter,
 * as a name-to-value map, to one service object and return its response as is. The page handler
 * only fills the model with care-type choices for the view. The save, update, delete and detail
 * handlers check nothing themselves, so the expected parameter names and formats are set by the
 * service.
 */
package com.galvotec.controller;

import com.galvotec.jdbc.service;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class FormController {
    /**
     * A single service instance is created with this controller and used by every request it
     * handles.
     */
    service service = new service();

    @GetMapping("/form")
    public String getForm(ModelMap model){
        // Codes 1 to 4 are mapped to care-type labels, keyed by the code as text.
        Map<String, String> rawat = new HashMap<>();
        rawat.put("1", "Kontrol");
        rawat.put("2", "Rawat Jalan");
        rawat.put("3", "Rawat Inap");
        rawat.put("4", "IGD");

        model.addAttribute("rawat", rawat);
        return "form";
    }

    @PostMapping("form/savePasien")
    @ResponseBody
    public ResponseEntity<String> savePasien(@RequestParam Map<String, String> pasienData) {

        return service.Insert(pasienData);
    }
    @PostMapping("form/update")
    @ResponseBody
    public ResponseEntity<String> updateData(@RequestParam Map<String, String> pasienData) {

        return service.Update(pasienData);
    }
    @DeleteMapping("form/delete")
    @ResponseBody
    public ResponseEntity<String> deleteData(@RequestParam Map<String, String> pasienData) {

        return service.Delete(pasienData);
    }
    @GetMapping("form/detail")
    @ResponseBody
    public ResponseEntity<Map<String, String>> getDetails(@RequestParam Map<String, String> pasienData) {

        return service.detail(pasienData);
    }
}
