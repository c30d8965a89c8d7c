/*
 * Builds the main.js menu file from the database's own table list. execute checks the URL, then
 * buildDataMap runs a query that reads each table's name and comment from information_schema for
 * the connection's current catalog. Each row becomes an IndexDto, and the list goes under the key
 * list to a FreeMarker template written as baseDir/main.js.
 */
package com.github.houbb.low.code.gen.bs;

import com.github.houbb.ftl.util.FtlHelper;
import com.github.houbb.heaven.util.common.ArgUtil;
import com.github.houbb.heaven.util.lang.StringUtil;
import com.github.houbb.low.code.gen.dto.IndexDto;
import com.github.houbb.low.code.gen.exception.LowCodeGenException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 索引菜单生成
 */
public class LowCodeIndexGenBs {

    private LowCodeIndexGenBs() {
    }

    public static LowCodeIndexGenBs newInstance() {
        return new LowCodeIndexGenBs();
    }


    /**
     * Filtering by table_schema limits the menu to tables of the database the connection is using,
     * not every schema on the server.
     */
    private final String sql = "select table_name, table_comment from information_schema.tables where table_schema=?";

    // 数据库相关配置
    private String driverName = "com.mysql.jdbc.Driver";
    private String url;
    private String username = "root";
    private String password = "123456";

    /**
     * Defaults to the working directory at construction time; main.js is written directly inside
     * it.
     */
    private String baseDir = System.getProperty("user.dir");

    public LowCodeIndexGenBs driverName(String driverName) {
        this.driverName = driverName;
        return this;
    }

    public LowCodeIndexGenBs url(String url) {
        this.url = url;
        return this;
    }

    public LowCodeIndexGenBs username(String username) {
        this.username = username;
        return this;
    }

    public LowCodeIndexGenBs password(String password) {
        this.password = password;
        return this;
    }

    public LowCodeIndexGenBs baseDir(String baseDir) {
        this.baseDir = baseDir;
        return this;
    }

    /**
     * 开始执行
     */
    public void execute() {
        // Only the URL is checked, so an unset or empty URL stops the run before any connection is
        // attempted.
        ArgUtil.notEmpty(url, "url");

        final String targetPath = baseDir + "/main.js";
        final String templateDir = "/templates/low-code/";
        final String templateFile = "low-code-header-main.js.ftl";

        // 数据 map
        Map<String, Object> data = buildDataMap();

        FtlHelper.process(templateDir, templateFile, targetPath, data);
    }

    /**
     * 查询对应的 index 列表信息
     *
     * @return 结果
     */
    private List<IndexDto> queryIndexDtos() {
        // Closing the statement closes its result set too.
        try (Connection connection = getConn();
             PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            // The schema comes from the connection itself, so it follows the database named in the
            // JDBC URL rather than a separate setting.
            final String schema = connection.getCatalog();

            preparedStatement.setString(1, schema);
            ResultSet results = preparedStatement.executeQuery();

            List<IndexDto> list = new ArrayList<>();
            while (results.next()) {
                final String tableName = results.getString("table_name");
                final String tableComment = results.getString("table_comment");

                IndexDto dto = new IndexDto();
                // Every entry gets the same icon; the name is the table comment, and the route is
                // a slash, the camel-cased table name and /index.
                dto.setIcon("el-icon-user-solid");
                dto.setName(tableComment);
                dto.setIndex("/" + StringUtil.underlineToCamel(tableName) + "/index");

                list.add(dto);
            }
            return list;
        } catch (SQLException e) {
            throw new LowCodeGenException(e);
        }
    }

    private Map<String, Object> buildDataMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("list", queryIndexDtos());
        return map;
    }

    /**
     * 获取数据库连接
     *
     * @return 连接
     */
    private Connection getConn() {
        // The driver is loaded by name on every connection; loading and connection failures both
        // become LowCodeGenException.
        try {
            //加载驱动程序
            Class.forName(driverName);
            //连接数据库
            return DriverManager.getConnection(url, username, password);
        } catch (ClassNotFoundException | SQLException e) {
            throw new LowCodeGenException(e);
        }
    }

}
