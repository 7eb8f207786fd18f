/*
 * Runs insert, update, delete and a single-row lookup on the datapasien table, each as a
 * parameterized statement on the one connection read from Jdbc.connection when the object is
 * built. Request maps use the keys Id, info, Harga, Tgl1, Tgl2, jenisRawat and statusFinger.
 * Results come back as ready HTTP responses. A database error becomes status 500, and anything
 * else thrown is left to the caller.
 */
package com.galvotec.jdbc;

import com.galvotec.obj.Pasien;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class service {
    Connection connection = Jdbc.connection;
    Pasien pasien = new Pasien();
    public ResponseEntity<String> Insert(Map<String, String> data){
        String sql = ("INSERT INTO datapasien (id, info, harga, tgl1, tgl2, jenisrawat, statusfinger) VALUES (?, ?, ?, ?, ?, ?, ?)");

        try (PreparedStatement ps = connection.prepareStatement(sql)) {
            // Id must be a decimal int; a null or non-numeric value throws NumberFormatException,
            // which the SQLException handler does not catch, so it leaves this method.
            ps.setInt(1, Integer.parseInt(data.get("Id")));
            ps.setString(2, data.get("info"));
            ps.setString(3, data.get("Harga"));
            // Both dates must be written as yyyy-mm-dd; null or any other text makes Date.valueOf
            // throw IllegalArgumentException before any SQL runs.
            ps.setDate(4, Date.valueOf(data.get("Tgl1")));
            ps.setDate(5, Date.valueOf(data.get("Tgl2")));
            ps.setString(6, data.get("jenisRawat"));

            // parseBoolean yields true only for the text true in any letter case; a missing value
            // or any other text stores false.
            ps.setBoolean(7, Boolean.parseBoolean(data.get("statusFinger")));
            int rowsAffected = ps.executeUpdate();
            // Both outcomes answer with status 200; only the message tells a zero-row insert
            // apart.
            String message = rowsAffected > 0 ? "Data inserted by Admin" : "Data Inserted Failed ";
            return ResponseEntity.ok(message);
        } catch (SQLException e) {
            e.printStackTrace();
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body("Error inserting data");
        }
    }
    public ResponseEntity<String> Update(Map<String, String> dataPasien) {

        String sql = ("UPDATE datapasien SET info = ?, harga = ?, tgl1 = ?, tgl2 = ?, jenisrawat = ?, statusfinger = ? WHERE id = ?");

        try (PreparedStatement ps = connection.prepareStatement(sql)) {
            ps.setString(1, dataPasien.get("info"));
            ps.setString(2, dataPasien.get("Harga"));
            ps.setDate(3, java.sql.Date.valueOf(dataPasien.get("Tgl1")));
            ps.setDate(4, java.sql.Date.valueOf(dataPasien.get("Tgl2")));
            ps.setString(5, dataPasien.get("jenisRawat"));
            ps.setBoolean(6, Boolean.parseBoolean(dataPasien.get("statusFinger")));
            // Id is bound last because the WHERE placeholder follows the six SET ones; an Id
            // matching no row gives No Data with status 200, not an error.
            ps.setInt(7, Integer.parseInt(dataPasien.get("Id")));
            int rowsAffected = ps.executeUpdate();
            String message = rowsAffected > 0 ? "Data Updated by Admin" : "No Data ";
            return ResponseEntity.ok(message);
        } catch (SQLException e) {
            e.printStackTrace();
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body("Error Updating data");
        }
    }
    public ResponseEntity<String> Delete(Map<String, String> dataPasien) {
        String sql = ("DELETE FROM datapasien WHERE id = ?");

        try (PreparedStatement ps = connection.prepareStatement(sql)) {
            ps.setInt(1, Integer.parseInt(dataPasien.get("Id")));
            int rowsAffected = ps.executeUpdate();
            String message = rowsAffected > 0 ? "Data Deleted by Admin" : "No Data ";
            return ResponseEntity.ok(message);
        } catch (SQLException e) {
            e.printStackTrace();
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body("Error While Deleting data");

        }
    }
    public ResponseEntity<Map<String, String>> detail(Map<String, String> dataPasien) {
        String sql = ("SELECT * FROM datapasien WHERE id = ?");
        // Response keys are lower-case column names, unlike the capitalised request keys.
        Map<String, String> pasienData = new HashMap<>();

        try (PreparedStatement ps = connection.prepareStatement(sql)){
            ps.setInt(1, Integer.parseInt(dataPasien.get("Id")));
            ResultSet resultSet = ps.executeQuery();
            // Each row overwrites the same keys, so with several matching rows the last one wins,
            // and with none the empty map is still sent with status 200.
            while (resultSet.next()) {
                pasienData.put("id", String.valueOf(resultSet.getInt("id")));
            pasienData.put("info", resultSet.getString("info"));
            pasienData.put("harga", resultSet.getString("harga"));
            // String.valueOf on a null date gives the text null, not a missing entry; getBoolean
            // likewise turns SQL NULL into false.
            pasienData.put("tgl1", String.valueOf(resultSet.getDate("tgl1")));
            pasienData.put("tgl2", String.valueOf(resultSet.getDate("tgl2")));
            pasienData.put("jenisrawat", resultSet.getString("jenisrawat"));
            pasienData.put("statusfinger", String.valueOf(resultSet.getBoolean("statusfinger")));
            }
            System.out.println("Data Detail showed");
            return ResponseEntity.ok(pasienData);
        } catch (SQLException e) {
            e.printStackTrace();
            // On a database error the body is null, so the caller gets 500 with no content.
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(null);
        }
    }
}
