// Stand-in for the maker's template library, which may not be fetched: only the member this project calls.
package com.github.houbb.ftl.util;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * freemarker 模板处理
 */
public final class FtlHelper {

    private FtlHelper() {
    }

    /**
     * 用类路径下的模板生成文件
     *
     * @param templateDir  模板目录
     * @param templateFile 模板文件
     * @param targetPath   目标文件
     * @param data         数据
     */
    public static void process(String templateDir, String templateFile, String targetPath, Map<String, Object> data) {
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_31);
        configuration.setClassForTemplateLoading(FtlHelper.class, templateDir);
        configuration.setDefaultEncoding("UTF-8");

        File target = new File(targetPath);
        try {
            Template template = configuration.getTemplate(templateFile);
            File parent = target.getAbsoluteFile().getParentFile();
            Files.createDirectories(parent.toPath());
            try (Writer writer = new OutputStreamWriter(Files.newOutputStream(target.toPath()), StandardCharsets.UTF_8)) {
                template.process(data, writer);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
