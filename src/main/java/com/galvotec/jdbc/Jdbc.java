/*
 * Opens a single database connection when the class is first loaded and keeps it in a public
 * static field. URL, user and password come from environment variables, with local defaults when
 * they are unset.
 */
package com.galvotec.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class Jdbc {
    public static Connection connection;

    static {
        String url = System.getenv().getOrDefault("DB_URL", "jdbc:mariadb://localhost:3306/galvotec");
        String user = System.getenv().getOrDefault("DB_USER", "root");
        String password = System.getenv().getOrDefault("DB_PASSWORD", "");
        try {
            connection = DriverManager.getConnection(url, user, password);
        } catch (SQLException e) {
            // On failure only the stack trace is printed, connection stays null and class loading
            // still completes.
            e.printStackTrace();
        }
    }
}
