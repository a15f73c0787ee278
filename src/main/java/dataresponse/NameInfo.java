package dataresponse;

import json.JsonKey;

public class NameInfo {
    @JsonKey("name")
    private String name;
    @JsonKey("full_name")
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }
}
