package ${packagePath};

/**
 * ${enumClassName}
 *
 * @author ${author}
 */
public enum ${enumClassName} {

<#list enumList as option>
    <#if option.key?matches("[0-9].*")>_</#if>${option.key?upper_case}("${option.key?j_string}", "${option.label?j_string}"),
</#list>
    ;

    private final String key;

    private final String label;

    ${enumClassName}(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

}
