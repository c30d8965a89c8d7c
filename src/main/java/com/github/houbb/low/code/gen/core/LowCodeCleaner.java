/*
 * Deletes the files that LowCodeGen would write for the same settings. It rebuilds the identical
 * AutoGenerator, lets mybatis-plus read the selected tables, and removes the path that each
 * enabled file kind yields for each table. Directories are left in place.
 */
package com.github.houbb.low.code.gen.core;

import com.baomidou.mybatisplus.generator.AutoGenerator;
import com.baomidou.mybatisplus.generator.config.FileOutConfig;
import com.baomidou.mybatisplus.generator.config.builder.ConfigBuilder;
import com.baomidou.mybatisplus.generator.config.po.TableInfo;
import com.github.houbb.low.code.gen.exception.LowCodeGenException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 代码清理：删除 LowCodeGen 按同样配置写出的文件
 */
public class LowCodeCleaner implements ILowCodeCleaner {

    @Override
    public void clean(LowCodeCleanerContext context) {
        AutoGenerator generator = LowCodeGen.buildAutoGenerator(context.getGenContext());
        // 表信息与生成时一样，由 mybatis-plus 从数据库读出
        ConfigBuilder configBuilder = new ConfigBuilder(generator.getPackageInfo(), generator.getDataSource(),
                generator.getStrategy(), generator.getTemplate(), generator.getGlobalConfig());

        // Example: two tables with all eight kinds on give 2 × 8 = 16 delete attempts, and a path
        // that is already gone is skipped without error.
        for (TableInfo tableInfo : configBuilder.getTableInfoList()) {
            for (FileOutConfig fileOutConfig : generator.getCfg().getFileOutConfigList()) {
                try {
                    Files.deleteIfExists(Paths.get(fileOutConfig.outputFile(tableInfo)));
                } catch (IOException e) {
                    // An I/O failure stops both loops, so files deleted before it stay deleted and
                    // later ones remain.
                    throw new LowCodeGenException(e);
                }
            }
        }
    }

}
