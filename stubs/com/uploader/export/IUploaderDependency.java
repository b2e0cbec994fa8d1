// Stand-in for the file upload SDK's environment settings.
package com.uploader.export;

public interface IUploaderDependency {
}
