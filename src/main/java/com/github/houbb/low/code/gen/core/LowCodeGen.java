/*
 * Generates code for the selected database tables with the mybatis-plus AutoGenerator and
 * FreeMarker templates. buildAutoGenerator turns a LowCodeGenContext into global, data source,
 * strategy, package, template and injection configs. The built-in outputs are disabled, and each
 * enabled kind instead gets a FileOutConfig whose path comes from path or javaPath. gen runs that
 * generator, and LowCodeCleaner reuses the same builder so that cleanup deletes the very paths
 * generation writes.
 */
package com.github.houbb.low.code.gen.core;

import com.baomidou.mybatisplus.generator.AutoGenerator;
import com.baomidou.mybatisplus.generator.InjectionConfig;
import com.baomidou.mybatisplus.generator.config.DataSourceConfig;
import com.baomidou.mybatisplus.generator.config.FileOutConfig;
import com.baomidou.mybatisplus.generator.config.GlobalConfig;
import com.baomidou.mybatisplus.generator.config.PackageConfig;
import com.baomidou.mybatisplus.generator.config.StrategyConfig;
import com.baomidou.mybatisplus.generator.config.TemplateConfig;
import com.baomidou.mybatisplus.generator.config.po.TableInfo;
import com.baomidou.mybatisplus.generator.config.rules.NamingStrategy;
import com.baomidou.mybatisplus.generator.engine.FreemarkerTemplateEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * 代码生成：mybatis-plus 的 AutoGenerator，每种文件按开关写到各自的模块
 */
public class LowCodeGen implements ILowCodeGen {

    @Override
    public void gen(LowCodeGenContext context) {
        // execute reads the table metadata from the database and then writes one file per table
        // for each FileOutConfig.
        buildAutoGenerator(context).execute();
    }

    /**
     * 构建生成器。清理时也用它找到生成的文件。
     *
     * @param context 上下文
     * @return 生成器
     */
    static AutoGenerator buildAutoGenerator(LowCodeGenContext context) {
        // setOpen(false) keeps mybatis-plus from opening the output directory after writing.
        GlobalConfig globalConfig = new GlobalConfig()
                .setOutputDir(context.getBaseDir())
                .setAuthor(context.getAuthor())
                .setOpen(false);

        DataSourceConfig dataSourceConfig = new DataSourceConfig()
                .setDbType(context.getDbType())
                .setDriverName(context.getDriverName())
                .setUrl(context.getUrl())
                .setUsername(context.getUsername())
                .setPassword(context.getPassword());

        // underline_to_camel turns user_info into the entity name UserInfo and the entity path
        // userInfo, which the file paths below use.
        StrategyConfig strategyConfig = new StrategyConfig()
                .setInclude(context.getTables())
                .setNaming(NamingStrategy.underline_to_camel);

        // These package names feed the templates; output locations are computed separately from
        // the same values in path.
        PackageConfig packageConfig = new PackageConfig()
                .setParent(context.getPackageParent())
                .setEntity(context.getPackageEntity())
                .setMapper(context.getPackageMapper())
                .setXml(context.getPackageXml())
                .setService(context.getPackageService())
                .setServiceImpl(context.getPackageServiceImpl())
                .setController(context.getPackageController());

        // 关闭 mybatis-plus 默认的输出，每种文件由 InjectionConfig 写到自己的模块
        TemplateConfig templateConfig = new TemplateConfig()
                .setEntity(null)
                .setMapper(null)
                .setXml(null)
                .setService(null)
                .setServiceImpl(null)
                .setController(null);

        // initMap is abstract and must be implemented; leaving it empty adds no extra template
        // variables.
        InjectionConfig injectionConfig = new InjectionConfig() {
            @Override
            public void initMap() {
            }
        };
        injectionConfig.setFileOutConfigList(buildFileOutConfigList(context));

        return new AutoGenerator()
                .setGlobalConfig(globalConfig)
                .setDataSource(dataSourceConfig)
                .setStrategy(strategyConfig)
                .setPackageInfo(packageConfig)
                .setTemplate(templateConfig)
                .setCfg(injectionConfig)
                .setTemplateEngine(new FreemarkerTemplateEngine());
    }

    /**
     * 每种打开的文件：模板和输出路径
     *
     * @param c 上下文
     * @return 结果
     */
    private static List<FileOutConfig> buildFileOutConfigList(final LowCodeGenContext c) {
        final String dal = c.getModuleNameDal();
        List<FileOutConfig> list = new ArrayList<>();
        // A page object named entity plus PagePo goes into the DAL module's entity package, for
        // example UserInfoPagePo.java.
        if (c.isGenPagePo()) {
            list.add(fileOut("/templates/low-code/low-code-page-po.java.ftl",
                    t -> javaPath(c, dal, c.getPackageEntity(), t.getEntityName() + "PagePo")));
        }
        if (c.isGenDalJavaEntity()) {
            list.add(fileOut("/templates/entity.java.ftl",
                    t -> javaPath(c, dal, c.getPackageEntity(), t.getEntityName())));
        }
        if (c.isGenDalJavaMapper()) {
            list.add(fileOut("/templates/mapper.java.ftl",
                    t -> javaPath(c, dal, c.getPackageMapper(), t.getMapperName())));
        }
        // The mapper XML goes under src/main/resources rather than src/main/java, in a directory
        // built from packageXml.
        if (c.isGenDalXml()) {
            list.add(fileOut("/templates/mapper.xml.ftl",
                    t -> path(c, dal, "src/main/resources", c.getPackageXml(), t.getXmlName() + ".xml")));
        }
        // One switch yields two files, the service interface and its implementation, so turning it
        // off removes two entries per table.
        if (c.isGenService()) {
            list.add(fileOut("/templates/service.java.ftl",
                    t -> javaPath(c, c.getModuleNameService(), c.getPackageService(), t.getServiceName())));
            list.add(fileOut("/templates/serviceImpl.java.ftl",
                    t -> javaPath(c, c.getModuleNameService(), c.getPackageServiceImpl(), t.getServiceImplName())));
        }
        if (c.isGenController()) {
            list.add(fileOut("/templates/low-code/low-code-controller.java.ftl",
                    t -> javaPath(c, c.getModuleNameWeb(), c.getPackageController(), t.getControllerName())));
        }
        // Vue pages skip module and package: user_info becomes baseDir/userInfo/index.vue.
        if (c.isGenVue()) {
            list.add(fileOut("/templates/low-code/low-code-index.vue.ftl",
                    t -> c.getBaseDir() + "/" + t.getEntityPath() + "/index.vue"));
        }
        // With every switch off the list is empty and nothing is written.
        return list;
    }

    /**
     * Adapts a lambda to the abstract FileOutConfig so that each kind's path rule fits on one
     * line.
     */
    private static FileOutConfig fileOut(String templatePath, final Function<TableInfo, String> outputFile) {
        return new FileOutConfig(templatePath) {
            @Override
            public String outputFile(TableInfo tableInfo) {
                return outputFile.apply(tableInfo);
            }
        };
    }

    /**
     * Java sources go under the module's src/main/java with a .java suffix.
     */
    private static String javaPath(LowCodeGenContext c, String module, String subPackage, String className) {
        return path(c, module, "src/main/java", subPackage, className + ".java");
    }

    /**
     * baseDir/模块/源码目录/包路径/文件名
     */
    private static String path(LowCodeGenContext c, String module, String root, String subPackage, String fileName) {
        // Example: parent com.demo and subPackage dal.entity give com/demo/dal/entity, so baseDir
        // /tmp, module dal and file UserInfo.java yield
        // /tmp/dal/src/main/java/com/demo/dal/entity/UserInfo.java.
        String packagePath = (c.getPackageParent() + "." + subPackage).replace('.', '/');
        return c.getBaseDir() + "/" + module + "/" + root + "/" + packagePath + "/" + fileName;
    }

}
