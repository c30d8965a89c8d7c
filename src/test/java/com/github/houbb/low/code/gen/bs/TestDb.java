/*
 * Helpers for the local test database: running SQL statements, counting open server connections,
 * and recreating the two sample tables that the generation tests read.
 */
package com.github.houbb.low.code.gen.bs;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The MariaDB that .ci/run starts, and the two tables the tests generate from.
 */
final class TestDb {

    static final String URL = "jdbc:mysql://127.0.0.1:3306/test?useSSL=false&characterEncoding=utf8";

    private TestDb() {
    }

    /**
     * The statements share one connection and run in order; the first failure throws and skips the
     * rest.
     */
    static void execute(String... sqls) throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL, "root", "123456");
             Statement statement = connection.createStatement()) {
            for (String sql : sqls) {
                statement.execute(sql);
            }
        }
    }

    /**
     * The connections root holds on the server, the one asking left out.
     */
    static int connections() throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL, "root", "123456");
             Statement statement = connection.createStatement();
             ResultSet results = statement.executeQuery("SELECT COUNT(*) - 1 FROM information_schema.processlist WHERE user = 'root'")) {
            // COUNT always returns exactly one row, so next() is called without checking its
            // result.
            results.next();
            return results.getInt(1);
        }
    }

    /**
     * Dropping first lets every test class rerun setup; the table and column comments become the
     * menu names and Vue labels.
     */
    static void createTables() throws SQLException {
        execute("DROP TABLE IF EXISTS user_info, order_info",
                "CREATE TABLE user_info (id BIGINT AUTO_INCREMENT PRIMARY KEY COMMENT '主键',"
                        + " user_name VARCHAR(64) COMMENT '用户名', status VARCHAR(8) COMMENT '状态') COMMENT '用户信息'",
                "CREATE TABLE order_info (id BIGINT AUTO_INCREMENT PRIMARY KEY COMMENT '主键',"
                        + " amount DECIMAL(10, 2) COMMENT '金额') COMMENT '订单信息'");
    }

}
